/*
 * Links a ContentViewHolder's tvOrderFoodListMsg field to the tv_order_food_list_msg view found in
 * the row, and clears that link on unbind.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetOrderFoodRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetOrderFoodRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetOrderFoodRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetOrderFoodRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvOrderFoodListMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_food_list_msg, "field 'tvOrderFoodListMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetOrderFoodRecyAdapter.ContentViewHolder target = this.target;
    // Because target is set to null on the first unbind, a second unbind throws; the first also
    // nulls the field so the holder drops its reference to the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderFoodListMsg = null;
  }
}
