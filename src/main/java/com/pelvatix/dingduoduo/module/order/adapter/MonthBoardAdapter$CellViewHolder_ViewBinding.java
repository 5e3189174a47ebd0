/*
 * Butter Knife binding for MonthBoardAdapter.CellViewHolder. The constructor finds both halves of
 * a board cell in the item view and stores them in the holder. Each half, lunch and dinner, has a
 * container, a status text, an order-count text and a lock icon. unbind sets all eight fields to
 * null.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MonthBoardAdapter$CellViewHolder_ViewBinding implements Unbinder {
  private MonthBoardAdapter.CellViewHolder target;

  @UiThread
  public MonthBoardAdapter$CellViewHolder_ViewBinding(MonthBoardAdapter.CellViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id, and the typed lookups also cast to
    // the given class, so the cell layout must contain all eight views with matching types.
    target.flLunch = Utils.findRequiredView(source, R.id.fl_lunch, "field 'flLunch'");
    target.tvLunchTableStatus = Utils.findRequiredViewAsType(source, R.id.tv_lunch_table_status, "field 'tvLunchTableStatus'", TextView.class);
    target.tvLunchOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_lunch_order_count, "field 'tvLunchOrderCount'", TextView.class);
    target.ivLunchLock = Utils.findRequiredViewAsType(source, R.id.iv_lunch_lock, "field 'ivLunchLock'", ImageView.class);
    target.flDinner = Utils.findRequiredView(source, R.id.fl_dinner, "field 'flDinner'");
    target.tvDinnerTableStatus = Utils.findRequiredViewAsType(source, R.id.tv_dinner_table_status, "field 'tvDinnerTableStatus'", TextView.class);
    target.tvDinnerOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_dinner_order_count, "field 'tvDinnerOrderCount'", TextView.class);
    target.ivDinnerLock = Utils.findRequiredViewAsType(source, R.id.iv_dinner_lock, "field 'ivDinnerLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthBoardAdapter.CellViewHolder target = this.target;
    // The field is cleared before the views are released, so calling unbind a second time throws
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLunch = null;
    target.tvLunchTableStatus = null;
    target.tvLunchOrderCount = null;
    target.ivLunchLock = null;
    target.flDinner = null;
    target.tvDinnerTableStatus = null;
    target.tvDinnerOrderCount = null;
    target.ivDinnerLock = null;
  }
}
