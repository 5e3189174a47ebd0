/*
 * Binds the eight views of the food board layout into the fields of a FoodBoardFragment, and later
 * clears them. The constructor looks up each view by id under the given root and casts it to the
 * field's type. unbind sets the same fields to null so the fragment no longer holds the views.
 * Each binding can be unbound only once.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.pelvatix.dingduoduo.R;

import lecho.lib.hellocharts.view.PieChartView;

public class FoodBoardFragment_ViewBinding implements Unbinder {
  private FoodBoardFragment target;

  @UiThread
  public FoodBoardFragment_ViewBinding(FoodBoardFragment target, View source) {
    // Kept so that unbind can reach the fragment; unbind sets it to null to mark this binding as
    // used.
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or the view has a different
    // type; the quoted field name appears in that error.
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvShareTimes = Utils.findRequiredViewAsType(source, R.id.tv_share_times, "field 'tvShareTimes'", TextView.class);
    target.tvPopularizeCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_popularize_customer_num, "field 'tvPopularizeCustomerNum'", TextView.class);
    target.rvSaleKit = Utils.findRequiredViewAsType(source, R.id.rv_sale_kit, "field 'rvSaleKit'", RecyclerView.class);
    target.bcOrderNum = Utils.findRequiredViewAsType(source, R.id.bc_order_num, "field 'bcOrderNum'", BarChart.class);
    target.bcSalePredict = Utils.findRequiredViewAsType(source, R.id.bc_sale_predict, "field 'bcSalePredict'", BarChart.class);
    target.pcvLoseRate = Utils.findRequiredViewAsType(source, R.id.pcv_lose_rate, "field 'pcvLoseRate'", PieChartView.class);
    target.rvLoseRate = Utils.findRequiredViewAsType(source, R.id.rv_lose_rate, "field 'rvLoseRate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodBoardFragment target = this.target;
    // A second call ends here, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareNum = null;
    target.tvShareTimes = null;
    target.tvPopularizeCustomerNum = null;
    target.rvSaleKit = null;
    target.bcOrderNum = null;
    target.bcSalePredict = null;
    target.pcvLoseRate = null;
    target.rvLoseRate = null;
  }
}
