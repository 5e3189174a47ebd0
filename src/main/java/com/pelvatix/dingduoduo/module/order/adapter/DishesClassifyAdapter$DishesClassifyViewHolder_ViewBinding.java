/*
 * ButterKnife binding for DishesClassifyAdapter's view holder: the constructor finds the required
 * tv_banquet_type TextView and stores it in tvClassify, and unbind clears that field along with
 * the target.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class DishesClassifyAdapter$DishesClassifyViewHolder_ViewBinding implements Unbinder {
  private DishesClassifyAdapter.DishesClassifyViewHolder target;

  @UiThread
  public DishesClassifyAdapter$DishesClassifyViewHolder_ViewBinding(
      DishesClassifyAdapter.DishesClassifyViewHolder target, View source) {
    this.target = target;

    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvClassify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesClassifyAdapter.DishesClassifyViewHolder target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassify = null;
  }
}
