/*
 * Wires the item views of a PreOrderDishesClassifyRecyAdapter content holder to its fields and
 * clears them again. The constructor finds each id in the item view. It stores plain views for the
 * left line and the bottom divider, and cast views for the rest. unbind nulls the same five fields
 * and drops the holder, so clearing works only once.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PreOrderDishesClassifyRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private PreOrderDishesClassifyRecyAdapter.ContentViewHolder target;

  @UiThread
  public PreOrderDishesClassifyRecyAdapter$ContentViewHolder_ViewBinding(PreOrderDishesClassifyRecyAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Plain View lookup with no type cast, since the field is declared as View.
    target.viewLeftLine = Utils.findRequiredView(source, R.id.view_left_line, "field 'viewLeftLine'");
    target.tvDishesClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_dishes_classify_name, "field 'tvDishesClassifyName'", TextView.class);
    target.tvDishesClassifyPoint = Utils.findRequiredViewAsType(source, R.id.tv_dishes_classify_point, "field 'tvDishesClassifyPoint'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PreOrderDishesClassifyRecyAdapter.ContentViewHolder target = this.target;
    // Calling unbind again after the holder was dropped throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLeftLine = null;
    target.tvDishesClassifyName = null;
    target.tvDishesClassifyPoint = null;
    target.rlContainer = null;
    target.viewBottom = null;
  }
}
