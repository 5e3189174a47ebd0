/*
 * Binds the fragment's fourteen view fields to views in the inflated layout by id, and clears them
 * again on unbind. The constructor does every lookup at bind time; unbind can run once per
 * binding.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Holds the fragment until unbind so it knows whose fields to clear.
 */
public class SaleYearSumaryFragment_ViewBinding implements Unbinder {
  private SaleYearSumaryFragment target;

  @UiThread
  public SaleYearSumaryFragment_ViewBinding(SaleYearSumaryFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type,
    // so a layout that no longer matches the fields fails here at bind time.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.tvTargetPercent = Utils.findRequiredViewAsType(source, R.id.tv_target_percent, "field 'tvTargetPercent'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvFinishPercent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tvFinishPercent'", TextView.class);
    target.pbSale = Utils.findRequiredViewAsType(source, R.id.pb_sale, "field 'pbSale'", ProgressBar.class);
    target.ccvRevenue = Utils.findRequiredViewAsType(source, R.id.ccv_revenue, "field 'ccvRevenue'", ColumnChartView.class);
    target.ccvOrderAverage = Utils.findRequiredViewAsType(source, R.id.ccv_order_average, "field 'ccvOrderAverage'", ColumnChartView.class);
    target.ccvOrder = Utils.findRequiredViewAsType(source, R.id.ccv_order, "field 'ccvOrder'", ColumnChartView.class);
    target.ccvPersonAverage = Utils.findRequiredViewAsType(source, R.id.ccv_person_average, "field 'ccvPersonAverage'", ColumnChartView.class);
    target.ccvPerson = Utils.findRequiredViewAsType(source, R.id.ccv_person, "field 'ccvPerson'", ColumnChartView.class);
    target.ccvTableAverage = Utils.findRequiredViewAsType(source, R.id.ccv_table_average, "field 'ccvTableAverage'", ColumnChartView.class);
    target.ccvTable = Utils.findRequiredViewAsType(source, R.id.ccv_table, "field 'ccvTable'", ColumnChartView.class);
    target.ccvNew = Utils.findRequiredViewAsType(source, R.id.ccv_new, "field 'ccvNew'", ColumnChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleYearSumaryFragment target = this.target;
    // A second unbind finds the target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used before its fields are nulled.
    this.target = null;

    // Nulling every view field drops the fragment's references to the old view tree.
    target.tvYear = null;
    target.tvTarget = null;
    target.tvTargetPercent = null;
    target.tvFinish = null;
    target.tvFinishPercent = null;
    target.pbSale = null;
    target.ccvRevenue = null;
    target.ccvOrderAverage = null;
    target.ccvOrder = null;
    target.ccvPersonAverage = null;
    target.ccvPerson = null;
    target.ccvTableAverage = null;
    target.ccvTable = null;
    target.ccvNew = null;
  }
}
