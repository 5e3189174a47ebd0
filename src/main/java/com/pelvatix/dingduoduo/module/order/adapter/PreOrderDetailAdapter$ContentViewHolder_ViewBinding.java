/*
 * Wires the item views of a PreOrderDetailAdapter content holder to its fields, and clears them
 * again on request. The constructor looks up each id in the inflated item view and stores the cast
 * view in the matching holder field. unbind nulls those same fields and drops the holder
 * reference, so the bindings can be cleared only once.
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

public class PreOrderDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which marks the bindings as cleared.
   */
  private PreOrderDetailAdapter.ContentViewHolder target;

  @UiThread
  public PreOrderDetailAdapter$ContentViewHolder_ViewBinding(PreOrderDetailAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, and the description string names the field so a missing or mistyped
    // view can be reported.
    target.tvDishesName = Utils.findRequiredViewAsType(source, R.id.tv_dishes_name, "field 'tvDishesName'", TextView.class);
    target.tvDishesNumSum = Utils.findRequiredViewAsType(source, R.id.tv_dishes_num_sum, "field 'tvDishesNumSum'", TextView.class);
    target.tvDishesPriceSum = Utils.findRequiredViewAsType(source, R.id.tv_dishes_price_sum, "field 'tvDishesPriceSum'", TextView.class);
    target.tvDishesAssistNum = Utils.findRequiredViewAsType(source, R.id.tv_dishes_assist_num, "field 'tvDishesAssistNum'", TextView.class);
    target.tvDishesRemark = Utils.findRequiredViewAsType(source, R.id.tv_dishes_remark, "field 'tvDishesRemark'", TextView.class);
    target.rvPackageDetailList = Utils.findRequiredViewAsType(source, R.id.rv_package_detail_list, "field 'rvPackageDetailList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreOrderDetailAdapter.ContentViewHolder target = this.target;
    // A second unbind call stops here with an exception rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDishesName = null;
    target.tvDishesNumSum = null;
    target.tvDishesPriceSum = null;
    target.tvDishesAssistNum = null;
    target.tvDishesRemark = null;
    target.rvPackageDetailList = null;
  }
}
