/*
 * Wires the deposit row's type and amount text views into the holder by resource id and clears
 * both on unbind, which may run only once.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class DepositAdapter$DepositViewHolder_ViewBinding implements Unbinder {
  private DepositAdapter.DepositViewHolder target;

  @UiThread
  public DepositAdapter$DepositViewHolder_ViewBinding(DepositAdapter.DepositViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_deposit_type is missing from item_deposit or is not a TextView.
    target.tvDepositType = Utils.findRequiredViewAsType(source, R.id.tv_deposit_type, "field 'tvDepositType'", TextView.class);
    target.tvDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_deposit_money, "field 'tvDepositMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositAdapter.DepositViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepositType = null;
    target.tvDepositMoney = null;
  }
}
