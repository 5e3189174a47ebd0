/*
 * Fills the twenty view fields of a TableDateExcelPanelAdapter.CellViewHolder from an inflated
 * cell layout and later clears them. ButterKnife.bind in the holder's constructor creates this
 * binding, and its constructor looks up every view by id. unbind must then be called at most once,
 * because it nulls the stored holder and a second call throws.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TableDateExcelPanelAdapter$CellViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TableDateExcelPanelAdapter.CellViewHolder target;

  /**
   * Every lookup is required. ButterKnife's Utils throws if an id is absent from source, and the
   * AsType variant also checks the view's class. A layout missing any of these ids therefore fails
   * here, not at first use.
   */
  @UiThread
  public TableDateExcelPanelAdapter$CellViewHolder_ViewBinding(
      TableDateExcelPanelAdapter.CellViewHolder target, View source) {
    this.target = target;

    // Views come in four meal groups of five: a clickable container, status text, order count,
    // lock icon and sales label. Containers and labels stay plain View because the adapter only
    // sets backgrounds, listeners and visibility on them.
    target.flBreakfast = Utils.findRequiredView(source, R.id.fl_breakfast, "field 'flBreakfast'");
    target.tvBreakfastTableStatus = Utils.findRequiredViewAsType(source, R.id.tv_breakfast_table_status, "field 'tvBreakfastTableStatus'", TextView.class);
    target.tvBreakfastOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_breakfast_order_count, "field 'tvBreakfastOrderCount'", TextView.class);
    target.ivBreakfastLock = Utils.findRequiredViewAsType(source, R.id.iv_breakfast_lock, "field 'ivBreakfastLock'", ImageView.class);
    target.vBreakfastSaleLabel = Utils.findRequiredView(source, R.id.v_breakfast_sale_label, "field 'vBreakfastSaleLabel'");
    target.flLunch = Utils.findRequiredView(source, R.id.fl_lunch, "field 'flLunch'");
    target.tvLunchTableStatus = Utils.findRequiredViewAsType(source, R.id.tv_lunch_table_status, "field 'tvLunchTableStatus'", TextView.class);
    target.tvLunchOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_lunch_order_count, "field 'tvLunchOrderCount'", TextView.class);
    target.ivLunchLock = Utils.findRequiredViewAsType(source, R.id.iv_lunch_lock, "field 'ivLunchLock'", ImageView.class);
    target.vLunchSaleLabel = Utils.findRequiredView(source, R.id.v_lunch_sale_label, "field 'vLunchSaleLabel'");
    target.flAfternoonTea = Utils.findRequiredView(source, R.id.fl_afternoon_tea, "field 'flAfternoonTea'");
    target.tvAfternoonTeaTableStatus = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_tea_table_status, "field 'tvAfternoonTeaTableStatus'", TextView.class);
    target.tvAfternoonTeaOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_tea_order_count, "field 'tvAfternoonTeaOrderCount'", TextView.class);
    target.ivAfternoonTeaLock = Utils.findRequiredViewAsType(source, R.id.iv_afternoon_tea_lock, "field 'ivAfternoonTeaLock'", ImageView.class);
    target.vAfternoonTeaSaleLabel = Utils.findRequiredView(source, R.id.v_afternoon_tea_sale_label, "field 'vAfternoonTeaSaleLabel'");
    target.flDinner = Utils.findRequiredView(source, R.id.fl_dinner, "field 'flDinner'");
    target.tvDinnerTableStatus = Utils.findRequiredViewAsType(source, R.id.tv_dinner_table_status, "field 'tvDinnerTableStatus'", TextView.class);
    target.tvDinnerOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_dinner_order_count, "field 'tvDinnerOrderCount'", TextView.class);
    target.ivDinnerLock = Utils.findRequiredViewAsType(source, R.id.iv_dinner_lock, "field 'ivDinnerLock'", ImageView.class);
    target.vDinnerSaleLabel = Utils.findRequiredView(source, R.id.v_dinner_sale_label, "field 'vDinnerSaleLabel'");
  }

  /**
   * Drops the holder's references to the cell views so they can be collected along with the
   * layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    TableDateExcelPanelAdapter.CellViewHolder target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBreakfast = null;
    target.tvBreakfastTableStatus = null;
    target.tvBreakfastOrderCount = null;
    target.ivBreakfastLock = null;
    target.vBreakfastSaleLabel = null;
    target.flLunch = null;
    target.tvLunchTableStatus = null;
    target.tvLunchOrderCount = null;
    target.ivLunchLock = null;
    target.vLunchSaleLabel = null;
    target.flAfternoonTea = null;
    target.tvAfternoonTeaTableStatus = null;
    target.tvAfternoonTeaOrderCount = null;
    target.ivAfternoonTeaLock = null;
    target.vAfternoonTeaSaleLabel = null;
    target.flDinner = null;
    target.tvDinnerTableStatus = null;
    target.tvDinnerOrderCount = null;
    target.ivDinnerLock = null;
    target.vDinnerSaleLabel = null;
  }
}
