/*
 * Looks up each view field of a MyResourceListRecyAdapter.MyViewHolder in its inflated item
 * layout, and later clears those fields again. The constructor assigns all eleven fields from the
 * source view by resource id. unbind nulls the same eleven fields and drops the held holder. The
 * two lists must stay in step whenever a field is added to or removed from the holder.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MyResourceListRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbind; it is null once unbind has run.
   */
  private MyResourceListRecyAdapter.MyViewHolder target;

  @UiThread
  public MyResourceListRecyAdapter$MyViewHolder_ViewBinding(
      MyResourceListRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent from the item
    // layout or the view is not of the given class, so a layout that loses one of these ids makes
    // holder creation fail.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerSex = Utils.findRequiredViewAsType(source, R.id.tv_customer_sex, "field 'tvCustomerSex'", TextView.class);
    target.ivCustomerIcon = Utils.findRequiredViewAsType(source, R.id.iv_customer_icon, "field 'ivCustomerIcon'", ImageView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvCustomerTag = Utils.findRequiredViewAsType(source, R.id.tv_customer_tag, "field 'tvCustomerTag'", TextView.class);
    target.tvCustomerClassify = Utils.findRequiredViewAsType(source, R.id.tv_customer_classify, "field 'tvCustomerClassify'", TextView.class);
    target.tvCustomerArrangeTime = Utils.findRequiredViewAsType(source, R.id.tv_customer_arrange_time, "field 'tvCustomerArrangeTime'", TextView.class);
    target.tvCustomerCostMsg = Utils.findRequiredViewAsType(source, R.id.tv_customer_cost_msg, "field 'tvCustomerCostMsg'", TextView.class);
    target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_no_more_data, "field 'llNoMoreData'", LinearLayout.class);
    target.pbFinishPercent = Utils.findRequiredViewAsType(source, R.id.pb_finish_percent, "field 'pbFinishPercent'", ProgressBar.class);
    target.tvFinishPercent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tvFinishPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResourceListRecyAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws here, so unbind may run only once per
    // binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the resets below, which work on the local copy, so this binding
    // no longer refers to the holder afterwards.
    this.target = null;

    target.tvCustomerName = null;
    target.tvCustomerSex = null;
    target.ivCustomerIcon = null;
    target.tvCustomerPhone = null;
    target.tvCustomerTag = null;
    target.tvCustomerClassify = null;
    target.tvCustomerArrangeTime = null;
    target.tvCustomerCostMsg = null;
    target.llNoMoreData = null;
    target.pbFinishPercent = null;
    target.tvFinishPercent = null;
  }
}
