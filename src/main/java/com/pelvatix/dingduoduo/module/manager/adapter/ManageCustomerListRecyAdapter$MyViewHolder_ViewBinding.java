/*
 * Binds the twelve child views of a customer list row into the matching fields of
 * ManageCustomerListRecyAdapter.MyViewHolder and releases them again. The constructor finds each
 * view by id inside the given row view and checks its type. A layout that lacks one of these ids,
 * or holds a view of another class, therefore fails at construction rather than at first use.
 * unbind() is the reverse step and may run only once per binding.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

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

public class ManageCustomerListRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ManageCustomerListRecyAdapter.MyViewHolder target;

  @UiThread
  public ManageCustomerListRecyAdapter$MyViewHolder_ViewBinding(
      ManageCustomerListRecyAdapter.MyViewHolder target, View source) {
    // The holder is kept only so unbind() can reach it later; it becomes null once unbind() runs.
    this.target = target;

    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerSex = Utils.findRequiredViewAsType(source, R.id.tv_customer_sex, "field 'tvCustomerSex'", TextView.class);
    target.ivCustomerIcon = Utils.findRequiredViewAsType(source, R.id.iv_customer_icon, "field 'ivCustomerIcon'", ImageView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvCustomerServer = Utils.findRequiredViewAsType(source, R.id.tv_customer_server, "field 'tvCustomerServer'", TextView.class);
    target.tvCustomerClassify = Utils.findRequiredViewAsType(source, R.id.tv_customer_classify, "field 'tvCustomerClassify'", TextView.class);
    target.tvCustomerCostNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_cost_num, "field 'tvCustomerCostNum'", TextView.class);
    target.tvCustomerCostMsg = Utils.findRequiredViewAsType(source, R.id.tv_customer_cost_msg, "field 'tvCustomerCostMsg'", TextView.class);
    target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_no_more_data, "field 'llNoMoreData'", LinearLayout.class);
    target.pbFinishPercent = Utils.findRequiredViewAsType(source, R.id.pb_finish_percent, "field 'pbFinishPercent'", ProgressBar.class);
    target.tvFinishPercent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tvFinishPercent'", TextView.class);
    // The label list is bound as a plain RecyclerView; its adapter is set per row by the list
    // adapter, not here.
    target.rvCustomerinformationLabel = Utils.findRequiredViewAsType(source, R.id.rv_customer_information_label, "field 'rvCustomerinformationLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCustomerListRecyAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind() throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvCustomerName = null;
    target.tvCustomerSex = null;
    target.ivCustomerIcon = null;
    target.tvCustomerPhone = null;
    target.tvCustomerServer = null;
    target.tvCustomerClassify = null;
    target.tvCustomerCostNum = null;
    target.tvCustomerCostMsg = null;
    target.llNoMoreData = null;
    target.pbFinishPercent = null;
    target.tvFinishPercent = null;
    target.rvCustomerinformationLabel = null;
  }
}
