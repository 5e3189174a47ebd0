/*
 * Wires a SaleMonthSumaryViewHolder to the views inside one month-summary row, and later releases
 * them. The constructor looks up each view by its resource id beneath the given source view and
 * assigns it to the matching holder field. Because of this, the holder's fields are usable as soon
 * as construction returns. unbind clears those fields and the stored holder reference. It can
 * succeed only once per binding; after that the instance holds no holder.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class SaleMonthSumaryAdapter$SaleMonthSumaryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is set in the constructor and cleared by unbind, which
   * treats null here as the sign that bindings were already released.
   */
  private SaleMonthSumaryAdapter.SaleMonthSumaryViewHolder target;

  /**
   * Meant for the main thread, as the UiThread annotation marks. Lookups search only beneath
   * source, so source must be the row view the holder was built for. If an id is missing or its
   * view is of another class, findRequiredViewAsType throws, and the quoted description string
   * names the field in the error.
   */
  @UiThread
  public SaleMonthSumaryAdapter$SaleMonthSumaryViewHolder_ViewBinding(SaleMonthSumaryAdapter.SaleMonthSumaryViewHolder target,
      View source) {
    this.target = target;

    // Row container; the adapter attaches to it the click listener that opens the per-person sales
    // screen.
    target.clMonth = Utils.findRequiredViewAsType(source, R.id.cl_month, "field 'clMonth'", ConstraintLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.tvTargetPercent = Utils.findRequiredViewAsType(source, R.id.tv_target_percent, "field 'tvTargetPercent'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvFinishPercent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tvFinishPercent'", TextView.class);
    // The only ProgressBar field; the adapter sets its progress from the completion rate.
    target.pbSale = Utils.findRequiredViewAsType(source, R.id.pb_sale, "field 'pbSale'", ProgressBar.class);
    target.tvOrderAverageTarget = Utils.findRequiredViewAsType(source, R.id.tv_order_average_target, "field 'tvOrderAverageTarget'", TextView.class);
    target.tvOrderAverageFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_average_finish, "field 'tvOrderAverageFinish'", TextView.class);
    // Each metric group from here on follows the same pattern: a target TextView, a finished
    // TextView and an ImageView arrow. The adapter picks the arrow by comparing the two values.
    target.ivOrderAverageArrow = Utils.findRequiredViewAsType(source, R.id.iv_order_average_arrow, "field 'ivOrderAverageArrow'", ImageView.class);
    target.tvOrderTarget = Utils.findRequiredViewAsType(source, R.id.tv_order_target, "field 'tvOrderTarget'", TextView.class);
    target.tvOrderFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_finish, "field 'tvOrderFinish'", TextView.class);
    target.ivOrderArrow = Utils.findRequiredViewAsType(source, R.id.iv_order_arrow, "field 'ivOrderArrow'", ImageView.class);
    target.tvPersonAverageTarget = Utils.findRequiredViewAsType(source, R.id.tv_person_average_target, "field 'tvPersonAverageTarget'", TextView.class);
    target.tvPersonAverageFinish = Utils.findRequiredViewAsType(source, R.id.tv_person_average_finish, "field 'tvPersonAverageFinish'", TextView.class);
    target.ivPersonAverageArrow = Utils.findRequiredViewAsType(source, R.id.iv_person_average_arrow, "field 'ivPersonAverageArrow'", ImageView.class);
    target.tvPersonTarget = Utils.findRequiredViewAsType(source, R.id.tv_person_target, "field 'tvPersonTarget'", TextView.class);
    target.tvPersonFinish = Utils.findRequiredViewAsType(source, R.id.tv_person_finish, "field 'tvPersonFinish'", TextView.class);
    target.ivPersonArrow = Utils.findRequiredViewAsType(source, R.id.iv_person_arrow, "field 'ivPersonArrow'", ImageView.class);
    target.tvTableAverageTarget = Utils.findRequiredViewAsType(source, R.id.tv_table_average_target, "field 'tvTableAverageTarget'", TextView.class);
    target.tvTableAverageFinish = Utils.findRequiredViewAsType(source, R.id.tv_table_average_finish, "field 'tvTableAverageFinish'", TextView.class);
    target.ivTableAverageArrow = Utils.findRequiredViewAsType(source, R.id.iv_table_average_arrow, "field 'ivTableAverageArrow'", ImageView.class);
    target.tvTableTarget = Utils.findRequiredViewAsType(source, R.id.tv_table_target, "field 'tvTableTarget'", TextView.class);
    target.tvTableFinish = Utils.findRequiredViewAsType(source, R.id.tv_table_finish, "field 'tvTableFinish'", TextView.class);
    target.ivTableArrow = Utils.findRequiredViewAsType(source, R.id.iv_table_arrow, "field 'ivTableArrow'", ImageView.class);
    target.tvNewTarget = Utils.findRequiredViewAsType(source, R.id.tv_new_target, "field 'tvNewTarget'", TextView.class);
    target.tvNewFinish = Utils.findRequiredViewAsType(source, R.id.tv_new_finish, "field 'tvNewFinish'", TextView.class);
    target.ivNewArrow = Utils.findRequiredViewAsType(source, R.id.iv_new_arrow, "field 'ivNewArrow'", ImageView.class);
  }

  /**
   * CallSuper requires any subclass that overrides this to call through, so the fields below are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SaleMonthSumaryAdapter.SaleMonthSumaryViewHolder target = this.target;
    // A second unbind throws instead of quietly succeeding, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before touching the fields is what makes the guard above fire
    // on a repeated call.
    this.target = null;

    // Dropping every view reference lets the row views be collected even if the holder object
    // itself stays reachable.
    target.clMonth = null;
    target.tvMonth = null;
    target.tvTarget = null;
    target.tvTargetPercent = null;
    target.tvFinish = null;
    target.tvFinishPercent = null;
    target.pbSale = null;
    target.tvOrderAverageTarget = null;
    target.tvOrderAverageFinish = null;
    target.ivOrderAverageArrow = null;
    target.tvOrderTarget = null;
    target.tvOrderFinish = null;
    target.ivOrderArrow = null;
    target.tvPersonAverageTarget = null;
    target.tvPersonAverageFinish = null;
    target.ivPersonAverageArrow = null;
    target.tvPersonTarget = null;
    target.tvPersonFinish = null;
    target.ivPersonArrow = null;
    target.tvTableAverageTarget = null;
    target.tvTableAverageFinish = null;
    target.ivTableAverageArrow = null;
    target.tvTableTarget = null;
    target.tvTableFinish = null;
    target.ivTableArrow = null;
    target.tvNewTarget = null;
    target.tvNewFinish = null;
    target.ivNewArrow = null;
  }
}
