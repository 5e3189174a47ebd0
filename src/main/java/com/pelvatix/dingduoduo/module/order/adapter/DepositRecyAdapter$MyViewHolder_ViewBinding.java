/*
 * Connects the six TextView fields of DepositRecyAdapter.MyViewHolder to views looked up by id in
 * the row's root view, and clears those fields again in unbind. Utils.findRequiredViewAsType fails
 * with an exception when an id is missing or the view has a different type, so the layout must
 * contain every id listed here.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class DepositRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder stays referenced until unbind; null afterwards marks the bindings as cleared.
   */
  private DepositRecyAdapter.MyViewHolder target;

  @UiThread
  public DepositRecyAdapter$MyViewHolder_ViewBinding(DepositRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only to describe the failure when a view cannot be found.
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvDepositPayWay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_pay_way, "field 'tvDepositPayWay'", TextView.class);
    target.tvDepositCode = Utils.findRequiredViewAsType(source, R.id.tv_deposit_code, "field 'tvDepositCode'", TextView.class);
    target.tvDepositPerson = Utils.findRequiredViewAsType(source, R.id.tv_deposit_person, "field 'tvDepositPerson'", TextView.class);
    target.tvDepositDate = Utils.findRequiredViewAsType(source, R.id.tv_deposit_date, "field 'tvDepositDate'", TextView.class);
    target.tvDepositRemark = Utils.findRequiredViewAsType(source, R.id.tv_deposit_remark, "field 'tvDepositRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositRecyAdapter.MyViewHolder target = this.target;
    // A second unbind call throws, because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeposit = null;
    target.tvDepositPayWay = null;
    target.tvDepositCode = null;
    target.tvDepositPerson = null;
    target.tvDepositDate = null;
    target.tvDepositRemark = null;
  }
}
