/*
 * Connects OrderTableListFragment to four views of its layout. The constructor finds each by id in
 * the source view and stores it, typed, in the fragment, and unbind sets those fields back to
 * null. No click listeners are attached here, so unbind only clears fields.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pelvatix.dingduoduo.R;

public class OrderTableListFragment_ViewBinding implements Unbinder {
  private OrderTableListFragment target;

  /**
   * Each lookup throws an exception naming the field if the layout lacks the id or holds a view of
   * another type.
   */
  @UiThread
  public OrderTableListFragment_ViewBinding(OrderTableListFragment target, View source) {
    this.target = target;

    target.fblTableArea = Utils.findRequiredViewAsType(source, R.id.fbl_table_area, "field 'fblTableArea'", FlexboxLayout.class);
    target.rvOrderTableList = Utils.findRequiredViewAsType(source, R.id.rv_order_table_list, "field 'rvOrderTableList'", RecyclerView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTableListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fblTableArea = null;
    target.rvOrderTableList = null;
    target.llArea = null;
    target.tvEmpty = null;
  }
}
