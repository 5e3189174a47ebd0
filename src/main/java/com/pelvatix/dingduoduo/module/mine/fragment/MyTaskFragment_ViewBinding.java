/*
 * Finds the year label, the three recycler views and the column chart inside the fragment's root
 * view and stores them in the fragment's fields, then hooks the previous-year and next-year
 * buttons to the fragment's single onClick. The two button views are kept in fields so that unbind
 * can detach their listeners. unbind clears every field it set and may run only once; a second
 * call throws IllegalStateException.
 */
package com.pelvatix.dingduoduo.module.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class MyTaskFragment_ViewBinding implements Unbinder {
  private MyTaskFragment target;

  /**
   * Previous-year button, kept only so unbind can remove its listener.
   */
  private View view7f0902d1;

  private View view7f0902c6;

  @UiThread
  public MyTaskFragment_ViewBinding(final MyTaskFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if source lacks the id or holds a
    // view of another type.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    target.ccvMonthTask = Utils.findRequiredViewAsType(source, R.id.ccv_month_task, "field 'ccvMonthTask'", ColumnChartView.class);
    target.rvTaskSummary = Utils.findRequiredViewAsType(source, R.id.rv_task_summary, "field 'rvTaskSummary'", RecyclerView.class);
    target.rvMonthDay = Utils.findRequiredViewAsType(source, R.id.rv_month_day, "field 'rvMonthDay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_pre_year, "method 'onClick'");
    view7f0902d1 = view;
    // Both buttons forward to the same target.onClick, which must tell them apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_year, "method 'onClick'");
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.rvMonth = null;
    target.ccvMonthTask = null;
    target.rvTaskSummary = null;
    target.rvMonthDay = null;

    // Removing the listeners drops the handlers that still call into the former target.
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
  }
}
