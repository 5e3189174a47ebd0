/*
 * Binds rv_temporary_dishes from the given root view into the fragment's rvTemporaryDishes field
 * and requires that view to exist as a RecyclerView. unbind clears that field and the stored
 * target.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TemporaryDishesListFragment_ViewBinding implements Unbinder {
  private TemporaryDishesListFragment target;

  @UiThread
  public TemporaryDishesListFragment_ViewBinding(TemporaryDishesListFragment target, View source) {
    this.target = target;

    target.rvTemporaryDishes = Utils.findRequiredViewAsType(source, R.id.rv_temporary_dishes, "field 'rvTemporaryDishes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemporaryDishesListFragment target = this.target;
    // A second unbind finds target already null and fails here, rather than clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTemporaryDishes = null;
  }
}
