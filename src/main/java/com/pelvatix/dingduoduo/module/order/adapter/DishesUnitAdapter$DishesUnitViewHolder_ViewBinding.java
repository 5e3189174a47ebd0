/*
 * ButterKnife binding for DishesUnitAdapter's view holder: the constructor finds the required
 * tv_banquet_type TextView and stores it in tvUnit, and unbind clears that field along with the
 * target.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class DishesUnitAdapter$DishesUnitViewHolder_ViewBinding implements Unbinder {
  private DishesUnitAdapter.DishesUnitViewHolder target;

  @UiThread
  public DishesUnitAdapter$DishesUnitViewHolder_ViewBinding(
      DishesUnitAdapter.DishesUnitViewHolder target, View source) {
    this.target = target;

    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesUnitAdapter.DishesUnitViewHolder target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnit = null;
  }
}
