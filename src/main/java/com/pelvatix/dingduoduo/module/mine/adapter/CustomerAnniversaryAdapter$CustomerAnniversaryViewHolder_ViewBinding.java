/*
 * Connects each view field of a CustomerAnniversaryAdapter.CustomerAnniversaryViewHolder to its
 * view in the inflated row, and releases those links again. The constructor looks up fifteen ids
 * in the source view and writes each result straight into the holder's package-visible fields. It
 * must therefore run before any code in the holder touches those fields. unbind is the
 * counterpart: it may be called once, and afterwards every one of those holder fields is null.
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

public class CustomerAnniversaryAdapter$CustomerAnniversaryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and cleared by unbind, which uses null here
   * to detect a second call.
   */
  private CustomerAnniversaryAdapter.CustomerAnniversaryViewHolder target;

  @UiThread
  public CustomerAnniversaryAdapter$CustomerAnniversaryViewHolder_ViewBinding(
      CustomerAnniversaryAdapter.CustomerAnniversaryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
    // from source or the view has another type. A layout missing any of these ids therefore stops
    // construction.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerSex = Utils.findRequiredViewAsType(source, R.id.tv_customer_sex, "field 'tvCustomerSex'", TextView.class);
    target.ivCustomerIcon = Utils.findRequiredViewAsType(source, R.id.iv_customer_icon, "field 'ivCustomerIcon'", ImageView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvCustomerClassify = Utils.findRequiredViewAsType(source, R.id.tv_customer_classify, "field 'tvCustomerClassify'", TextView.class);
    target.tvCustomerCostMsg = Utils.findRequiredViewAsType(source, R.id.tv_customer_cost_msg, "field 'tvCustomerCostMsg'", TextView.class);
    target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_no_more_data, "field 'llNoMoreData'", LinearLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAnniversary = Utils.findRequiredViewAsType(source, R.id.tv_anniversary, "field 'tvAnniversary'", TextView.class);
    target.rvAnniversary = Utils.findRequiredViewAsType(source, R.id.rv_anniversary, "field 'rvAnniversary'", RecyclerView.class);
    target.ivToCall = Utils.findRequiredViewAsType(source, R.id.iv_to_call, "field 'ivToCall'", ImageView.class);
    target.ivToSms = Utils.findRequiredViewAsType(source, R.id.iv_to_sms, "field 'ivToSms'", ImageView.class);
    target.pbFinishPercent = Utils.findRequiredViewAsType(source, R.id.pb_finish_percent, "field 'pbFinishPercent'", ProgressBar.class);
    target.tvFinishPercent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tvFinishPercent'", TextView.class);
    target.rvCustomerInformationLabel = Utils.findRequiredViewAsType(source, R.id.rv_customer_information_label, "field 'rvCustomerInformationLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAnniversaryAdapter.CustomerAnniversaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of quietly nulling
    // an already released holder.
    this.target = null;

    // Dropping each view reference means the holder no longer keeps the row's views reachable
    // after unbind.
    target.tvCustomerName = null;
    target.tvCustomerSex = null;
    target.ivCustomerIcon = null;
    target.tvCustomerPhone = null;
    target.tvCustomerClassify = null;
    target.tvCustomerCostMsg = null;
    target.llNoMoreData = null;
    target.tvBirthday = null;
    target.tvAnniversary = null;
    target.rvAnniversary = null;
    target.ivToCall = null;
    target.ivToSms = null;
    target.pbFinishPercent = null;
    target.tvFinishPercent = null;
    target.rvCustomerInformationLabel = null;
  }
}
