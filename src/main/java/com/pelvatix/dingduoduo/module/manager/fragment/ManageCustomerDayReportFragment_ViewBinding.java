/*
 * Attaches ManageCustomerDayReportFragment's date picker, staff list and the text views that it
 * fills from the report. Each view is looked up by id in the inflated layout and cast to the
 * field's type. No listeners are set here, so unbind only nulls the fields, and a second unbind
 * throws.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.manager.widget.YearMonthDayView;

public class ManageCustomerDayReportFragment_ViewBinding implements Unbinder {
  private ManageCustomerDayReportFragment target;

  @UiThread
  public ManageCustomerDayReportFragment_ViewBinding(ManageCustomerDayReportFragment target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type throws, with the quoted
    // field name in the message, so the layout must contain all ten views.
    target.ymdvDate = Utils.findRequiredViewAsType(source, R.id.ymdv_date, "field 'ymdvDate'", YearMonthDayView.class);
    target.rvCustomerList = Utils.findRequiredViewAsType(source, R.id.rv_customer_list, "field 'rvCustomerList'", RecyclerView.class);
    target.tvTitleWork = Utils.findRequiredViewAsType(source, R.id.tv_title_work, "field 'tvTitleWork'", TextView.class);
    target.tvTitleCustomer = Utils.findRequiredViewAsType(source, R.id.tv_title_customer, "field 'tvTitleCustomer'", TextView.class);
    target.tvTodayTableNumValue = Utils.findRequiredViewAsType(source, R.id.tv_today_table_num_value, "field 'tvTodayTableNumValue'", TextView.class);
    target.tvArrivalCustomerValue = Utils.findRequiredViewAsType(source, R.id.tv_arrival_customer_value, "field 'tvArrivalCustomerValue'", TextView.class);
    target.tvNewCustomerValue = Utils.findRequiredViewAsType(source, R.id.tv_new_customer_value, "field 'tvNewCustomerValue'", TextView.class);
    target.tvTodayPatrolValue = Utils.findRequiredViewAsType(source, R.id.tv_today_patrol_value, "field 'tvTodayPatrolValue'", TextView.class);
    target.tvTodayReturnValue = Utils.findRequiredViewAsType(source, R.id.tv_today_return_value, "field 'tvTodayReturnValue'", TextView.class);
    target.tvTodayTrackValue = Utils.findRequiredViewAsType(source, R.id.tv_today_track_value, "field 'tvTodayTrackValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCustomerDayReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeat call fails at the check above
    // instead of clearing twice.
    this.target = null;

    // All ten fields are cleared, so the fragment no longer holds the destroyed view tree.
    target.ymdvDate = null;
    target.rvCustomerList = null;
    target.tvTitleWork = null;
    target.tvTitleCustomer = null;
    target.tvTodayTableNumValue = null;
    target.tvArrivalCustomerValue = null;
    target.tvNewCustomerValue = null;
    target.tvTodayPatrolValue = null;
    target.tvTodayReturnValue = null;
    target.tvTodayTrackValue = null;
  }
}
