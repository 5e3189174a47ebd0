/*
 * Links the area name TextView and the nested tables RecyclerView of an
 * OrderTableListRecyAdapter.HeaderViewHolder to their fields, and sets both fields to null on
 * unbind. A lookup throws if its id is missing or the view has the wrong type. A second unbind
 * throws, because the first one clears target.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class OrderTableListRecyAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private OrderTableListRecyAdapter.HeaderViewHolder target;

  @UiThread
  public OrderTableListRecyAdapter$HeaderViewHolder_ViewBinding(
      OrderTableListRecyAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvTableArea = Utils.findRequiredViewAsType(source, R.id.tv_table_area, "field 'tvTableArea'", TextView.class);
    // The nested list view must be a RecyclerView, or the lookup throws.
    target.rvOrderTables = Utils.findRequiredViewAsType(source, R.id.rv_order_tables, "field 'rvOrderTables'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTableListRecyAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableArea = null;
    target.rvOrderTables = null;
  }
}
