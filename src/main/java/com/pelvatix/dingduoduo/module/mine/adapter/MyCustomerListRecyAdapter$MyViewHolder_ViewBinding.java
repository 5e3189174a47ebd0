/*
 * Wires the twelve views of a customer list row into the matching fields of a view holder by
 * resource id, and releases them again. The constructor looks up each view in the row and fails at
 * once if any is missing or has another type. The row layout must therefore contain every one of
 * these ids. unbind clears the fields and the stored holder and may be called only once.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MyCustomerListRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private MyCustomerListRecyAdapter.MyViewHolder target;

  @UiThread
  public MyCustomerListRecyAdapter$MyViewHolder_ViewBinding(
      MyCustomerListRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerSex = Utils.findRequiredViewAsType(source, R.id.tv_customer_sex, "field 'tvCustomerSex'", TextView.class);
    target.ivCustomerIcon = Utils.findRequiredViewAsType(source, R.id.iv_customer_icon, "field 'ivCustomerIcon'", ImageView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvCustomerClassify = Utils.findRequiredViewAsType(source, R.id.tv_customer_classify, "field 'tvCustomerClassify'", TextView.class);
    target.tvCustomerCostMsg = Utils.findRequiredViewAsType(source, R.id.tv_customer_cost_msg, "field 'tvCustomerCostMsg'", TextView.class);
    target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_no_more_data, "field 'llNoMoreData'", LinearLayout.class);
    target.ivToCall = Utils.findRequiredViewAsType(source, R.id.iv_to_call, "field 'ivToCall'", ImageView.class);
    target.ivToSms = Utils.findRequiredViewAsType(source, R.id.iv_to_sms, "field 'ivToSms'", ImageView.class);
    target.pbFinishPercent = Utils.findRequiredViewAsType(source, R.id.pb_finish_percent, "field 'pbFinishPercent'", ProgressBar.class);
    target.tvFinishPercent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tvFinishPercent'", TextView.class);
    // Only the nested label list is looked up here; the row adapter sets that list's adapter anew
    // on each bind.
    target.rvCustomerInformationLabel = Utils.findRequiredViewAsType(source, R.id.rv_customer_information_label, "field 'rvCustomerInformationLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerListRecyAdapter.MyViewHolder target = this.target;
    // Turns a second unbind into a clear error rather than a NullPointerException on the first
    // field assignment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.tvCustomerName = null;
    target.tvCustomerSex = null;
    target.ivCustomerIcon = null;
    target.tvCustomerPhone = null;
    target.tvCustomerClassify = null;
    target.tvCustomerCostMsg = null;
    target.llNoMoreData = null;
    target.ivToCall = null;
    target.ivToSms = null;
    target.pbFinishPercent = null;
    target.tvFinishPercent = null;
    target.rvCustomerInformationLabel = null;
  }
}
