/*
 * Binds the four views of a month-day row holder by resource id, storing them in the holder's
 * fields. On unbind it nulls those fields and drops its holder reference, so a second unbind
 * throws.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

import lecho.lib.hellocharts.view.PieChartView;

public class MonthDayAdapter$MonthDayViewHolder_ViewBinding implements Unbinder {
  private MonthDayAdapter.MonthDayViewHolder target;

  @UiThread
  public MonthDayAdapter$MonthDayViewHolder_ViewBinding(MonthDayAdapter.MonthDayViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout, so the layout must define all
    // four ids.
    target.vItem = Utils.findRequiredView(source, R.id.v_item, "field 'vItem'");
    target.pcvFinishPercent = Utils.findRequiredViewAsType(source, R.id.pcv_finish_percent, "field 'pcvFinishPercent'", PieChartView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthDayAdapter.MonthDayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItem = null;
    target.pcvFinishPercent = null;
    target.tvDay = null;
    target.vLine = null;
  }
}
