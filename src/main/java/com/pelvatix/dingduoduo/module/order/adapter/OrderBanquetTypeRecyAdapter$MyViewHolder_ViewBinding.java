/*
 * Binds the banquet-type holder's text view from its item view and clears it again on unbind; the
 * holder's field is usable only between these two calls.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class OrderBanquetTypeRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderBanquetTypeRecyAdapter.MyViewHolder target;

  @UiThread
  public OrderBanquetTypeRecyAdapter$MyViewHolder_ViewBinding(
      OrderBanquetTypeRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a TextView, so a layout change
    // surfaces on the first bind.
    target.tvBanquetType = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvBanquetType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBanquetTypeRecyAdapter.MyViewHolder target = this.target;
    // A second unbind call fails loudly here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanquetType = null;
  }
}
