/*
 * Links BanquetBoardFragment's annotated view fields to the views of its inflated layout, and
 * unlinks them again. The constructor looks up each view by id in the given root and assigns it to
 * the matching field; unbind sets each of those fields back to null. The target reference doubles
 * as the bound state: it is set in the constructor and cleared in unbind, so a second unbind fails
 * instead of quietly repeating. The fragment keeps the Unbinder that ButterKnife.bind returns and
 * calls unbind from onDestroyView.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.view.FunnelView;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * Implements Unbinder so the fragment can release all of its view references through a single
 * call.
 */
public class BanquetBoardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are active.
   */
  private BanquetBoardFragment target;

  /**
   * Must run on the UI thread, with source being the fragment's inflated root. Every lookup is
   * required, so a missing id or a view of the wrong type makes construction fail and leaves the
   * fragment without bindings.
   */
  @UiThread
  public BanquetBoardFragment_ViewBinding(BanquetBoardFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error message when a lookup fails. Each of the
    // fragment's 29 @BindView fields gets exactly one lookup here, in declaration order.
    target.tvCurrentClueNum = Utils.findRequiredViewAsType(source, R.id.tv_current_clue_num, "field 'tvCurrentClueNum'", TextView.class);
    target.tvNewClueNum = Utils.findRequiredViewAsType(source, R.id.tv_new_clue_num, "field 'tvNewClueNum'", TextView.class);
    target.tvOnlineClueNum = Utils.findRequiredViewAsType(source, R.id.tv_online_clue_num, "field 'tvOnlineClueNum'", TextView.class);
    target.tvOnlineClueNotCommunicatedNum = Utils.findRequiredViewAsType(source, R.id.tv_online_clue_not_communicated_num, "field 'tvOnlineClueNotCommunicatedNum'", TextView.class);
    target.tvCurrentChanceNum = Utils.findRequiredViewAsType(source, R.id.tv_current_chance_num, "field 'tvCurrentChanceNum'", TextView.class);
    target.tvNewChanceNum = Utils.findRequiredViewAsType(source, R.id.tv_new_chance_num, "field 'tvNewChanceNum'", TextView.class);
    target.tvCurrentNotSignedNum = Utils.findRequiredViewAsType(source, R.id.tv_current_not_signed_num, "field 'tvCurrentNotSignedNum'", TextView.class);
    target.tvNewNotSignedNum = Utils.findRequiredViewAsType(source, R.id.tv_new_not_signed_num, "field 'tvNewNotSignedNum'", TextView.class);
    target.tvNotSignedTotalSetTableNum = Utils.findRequiredViewAsType(source, R.id.tv_not_signed_total_set_table_num, "field 'tvNotSignedTotalSetTableNum'", TextView.class);
    target.tvCurrentOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_current_order_num, "field 'tvCurrentOrderNum'", TextView.class);
    target.tvNewOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_new_order_num, "field 'tvNewOrderNum'", TextView.class);
    target.tvOrderTotalSetTableNum = Utils.findRequiredViewAsType(source, R.id.tv_order_total_set_table_num, "field 'tvOrderTotalSetTableNum'", TextView.class);
    target.tvNewTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_new_transaction_amount, "field 'tvNewTransactionAmount'", TextView.class);
    target.tvCurrentLoseNum = Utils.findRequiredViewAsType(source, R.id.tv_current_lose_num, "field 'tvCurrentLoseNum'", TextView.class);
    target.tvNewLoseNum = Utils.findRequiredViewAsType(source, R.id.tv_new_lose_num, "field 'tvNewLoseNum'", TextView.class);
    target.tvNewLoseAmount = Utils.findRequiredViewAsType(source, R.id.tv_new_lose_amount, "field 'tvNewLoseAmount'", TextView.class);
    // FunnelView and PieChartView are custom types, so the lookup casts to them instead of
    // TextView. The layout must declare these ids with those view classes.
    target.fvConversionFunnel = Utils.findRequiredViewAsType(source, R.id.fv_conversion_funnel, "field 'fvConversionFunnel'", FunnelView.class);
    target.tvAppointmentPlanNum = Utils.findRequiredViewAsType(source, R.id.tv_appointment_plan_num, "field 'tvAppointmentPlanNum'", TextView.class);
    target.tvWritecFollowTimes = Utils.findRequiredViewAsType(source, R.id.tv_writed_follow_times, "field 'tvWritecFollowTimes'", TextView.class);
    target.tvExecutedSuccessNum = Utils.findRequiredViewAsType(source, R.id.tv_executed_success_num, "field 'tvExecutedSuccessNum'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvShareTimes = Utils.findRequiredViewAsType(source, R.id.tv_share_times, "field 'tvShareTimes'", TextView.class);
    target.tvPopularizeCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_popularize_customer_num, "field 'tvPopularizeCustomerNum'", TextView.class);
    target.tvExecutionNum = Utils.findRequiredViewAsType(source, R.id.tv_execution_num, "field 'tvExecutionNum'", TextView.class);
    target.tvExecutionTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_execution_total_amount, "field 'tvExecutionTotalAmount'", TextView.class);
    target.tvExecutionReceivableAmount = Utils.findRequiredViewAsType(source, R.id.tv_execution_receivable_amount, "field 'tvExecutionReceivableAmount'", TextView.class);
    target.tvExecutionReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_execution_return_rate, "field 'tvExecutionReturnRate'", TextView.class);
    target.pcvLoseRate = Utils.findRequiredViewAsType(source, R.id.pcv_lose_rate, "field 'pcvLoseRate'", PieChartView.class);
    target.rvLoseRate = Utils.findRequiredViewAsType(source, R.id.rv_lose_rate, "field 'rvLoseRate'", RecyclerView.class);
  }

  /**
   * Subclasses that override unbind must call this one so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BanquetBoardFragment target = this.target;
    // A second call throws IllegalStateException, so the fragment must unbind exactly once for
    // each bind. Target is cleared before the fields, and the local copy is used for the resets
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the fragment no longer holds references to the destroyed
    // views. Any later use of these fields, for example from initData, then fails with a
    // NullPointerException instead of updating stale views.
    target.tvCurrentClueNum = null;
    target.tvNewClueNum = null;
    target.tvOnlineClueNum = null;
    target.tvOnlineClueNotCommunicatedNum = null;
    target.tvCurrentChanceNum = null;
    target.tvNewChanceNum = null;
    target.tvCurrentNotSignedNum = null;
    target.tvNewNotSignedNum = null;
    target.tvNotSignedTotalSetTableNum = null;
    target.tvCurrentOrderNum = null;
    target.tvNewOrderNum = null;
    target.tvOrderTotalSetTableNum = null;
    target.tvNewTransactionAmount = null;
    target.tvCurrentLoseNum = null;
    target.tvNewLoseNum = null;
    target.tvNewLoseAmount = null;
    target.fvConversionFunnel = null;
    target.tvAppointmentPlanNum = null;
    target.tvWritecFollowTimes = null;
    target.tvExecutedSuccessNum = null;
    target.tvShareNum = null;
    target.tvShareTimes = null;
    target.tvPopularizeCustomerNum = null;
    target.tvExecutionNum = null;
    target.tvExecutionTotalAmount = null;
    target.tvExecutionReceivableAmount = null;
    target.tvExecutionReturnRate = null;
    target.pcvLoseRate = null;
    target.rvLoseRate = null;
  }
}
