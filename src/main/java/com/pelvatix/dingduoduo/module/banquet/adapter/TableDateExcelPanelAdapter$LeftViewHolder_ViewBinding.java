/*
 * Assigns the day and lunar-day text views of a TableDateExcelPanelAdapter.LeftViewHolder from its
 * row layout, and nulls them on unbind, which may run only once.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TableDateExcelPanelAdapter$LeftViewHolder_ViewBinding implements Unbinder {
  private TableDateExcelPanelAdapter.LeftViewHolder target;

  @UiThread
  public TableDateExcelPanelAdapter$LeftViewHolder_ViewBinding(
      TableDateExcelPanelAdapter.LeftViewHolder target, View source) {
    this.target = target;

    // Throws if tv_day or tv_lunar_day is missing from source or is not a TextView.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvLunarDay = Utils.findRequiredViewAsType(source, R.id.tv_lunar_day, "field 'tvLunarDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableDateExcelPanelAdapter.LeftViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvLunarDay = null;
  }
}
