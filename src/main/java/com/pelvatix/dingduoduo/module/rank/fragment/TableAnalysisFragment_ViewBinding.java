/*
 * Connects TableAnalysisFragment's view fields to views in the inflated layout by id, and clears
 * them again. The constructor looks up each id in source and fails if it is missing or of the
 * wrong type, naming the field in the error. unbind nulls every field and the stored target, so
 * calling it again throws.
 */
package com.pelvatix.dingduoduo.module.rank.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.pelvatix.dingduoduo.R;

public class TableAnalysisFragment_ViewBinding implements Unbinder {
  private TableAnalysisFragment target;

  @UiThread
  public TableAnalysisFragment_ViewBinding(TableAnalysisFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is not found. The description string names the field in
    // the error message.
    target.vPointOne = Utils.findRequiredView(source, R.id.v_point_one, "field 'vPointOne'");
    target.vPointTwo = Utils.findRequiredView(source, R.id.v_point_two, "field 'vPointTwo'");
    // The AsType variant also checks that the view is of the given class before assigning it.
    target.bcTable = Utils.findRequiredViewAsType(source, R.id.bc_table, "field 'bcTable'", BarChart.class);
    target.llTypeNumRate = Utils.findRequiredViewAsType(source, R.id.ll_type_num_rate, "field 'llTypeNumRate'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rvTable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind call reaches the exception above.
    this.target = null;

    target.vPointOne = null;
    target.vPointTwo = null;
    // Once unbind has run, this null is what the check inside refreshData's posted runnable guards
    // against.
    target.bcTable = null;
    target.llTypeNumRate = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvRate = null;
    target.rvTable = null;
  }
}
