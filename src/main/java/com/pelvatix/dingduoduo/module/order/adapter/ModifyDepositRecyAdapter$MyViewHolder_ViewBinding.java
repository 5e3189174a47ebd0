/*
 * Butter Knife binding for ModifyDepositRecyAdapter.MyViewHolder. The constructor finds the amount
 * text view and the bottom spacer in the item view and stores them in the holder. unbind sets both
 * fields to null, so the holder no longer holds those views.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class ModifyDepositRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ModifyDepositRecyAdapter.MyViewHolder target;

  @UiThread
  public ModifyDepositRecyAdapter$MyViewHolder_ViewBinding(ModifyDepositRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.viewOccupyBottom = Utils.findRequiredView(source, R.id.view_occupy_bottom, "field 'viewOccupyBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyDepositRecyAdapter.MyViewHolder target = this.target;
    // The target is read into a local and the field is cleared before the views are released, so a
    // second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.viewOccupyBottom = null;
  }
}
