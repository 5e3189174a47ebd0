/*
 * Wires a banquet order row's nine views into the holder's package-visible fields, looking each
 * one up in the inflated item view by resource id and casting it to the field's widget type;
 * unbind later sets the same fields back to null. The constructor must finish before the holder
 * reads any of its fields. unbind may be called only once, because it clears the kept target and a
 * second call finds it null and throws IllegalStateException.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetAdapter$BanquetViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; it is set by the constructor and cleared by unbind, so a null
   * value means the bindings were already released.
   */
  private BanquetAdapter.BanquetViewHolder target;

  @UiThread
  public BanquetAdapter$BanquetViewHolder_ViewBinding(BanquetAdapter.BanquetViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item layout or the view is of another type,
    // and the quoted field name goes into that error message, so a layout change fails at holder
    // creation instead of later in onBindViewHolder.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvBanquetDate = Utils.findRequiredViewAsType(source, R.id.tv_banquet_date, "field 'tvBanquetDate'", TextView.class);
    target.tvMealType = Utils.findRequiredViewAsType(source, R.id.tv_meal_type, "field 'tvMealType'", TextView.class);
    target.rvFoodList = Utils.findRequiredViewAsType(source, R.id.rv_food_list, "field 'rvFoodList'", RecyclerView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.rvDepositList = Utils.findRequiredViewAsType(source, R.id.rv_deposit_list, "field 'rvDepositList'", RecyclerView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetAdapter.BanquetViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields on a holder that
    // was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCreateDate = null;
    target.tvBanquetDate = null;
    target.tvMealType = null;
    target.rvFoodList = null;
    target.tvDeposit = null;
    target.rvDepositList = null;
    target.tvReceiver = null;
    target.tvCancelReason = null;
  }
}
