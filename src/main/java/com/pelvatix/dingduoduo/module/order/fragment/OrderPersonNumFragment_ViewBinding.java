/*
 * Binds and releases the single RecyclerView field of OrderPersonNumFragment. The constructor
 * finds it by id in the source view and fails if it is absent or not a RecyclerView. unbind sets
 * it to null and throws if called a second time.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class OrderPersonNumFragment_ViewBinding implements Unbinder {
  private OrderPersonNumFragment target;

  @UiThread
  public OrderPersonNumFragment_ViewBinding(OrderPersonNumFragment target, View source) {
    this.target = target;

    target.rvPersonNum = Utils.findRequiredViewAsType(source, R.id.rv_person_num, "field 'rvPersonNum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPersonNumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPersonNum = null;
  }
}
