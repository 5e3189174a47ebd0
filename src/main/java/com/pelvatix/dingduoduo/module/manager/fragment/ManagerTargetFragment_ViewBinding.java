/*
 * Assigns a ManagerTargetFragment's view fields from its inflated layout and sends taps on the
 * month chart and on the previous- and next-year arrows to the fragment's single onClick. The
 * constructor must run before the fragment uses any bound field. unbind undoes every assignment
 * and removes the three click listeners. It works only once: a second call finds the target
 * already cleared and throws.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class ManagerTargetFragment_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind. A null value here is how unbind detects a repeated
   * call.
   */
  private ManagerTargetFragment target;

  /**
   * The view references below are kept so unbind can remove their click listeners. The chart is
   * also assigned to a fragment field, but the two year arrows are held only here.
   */
  private View ccvMonthTargetView;

  private View ivPreYearView;

  private View ivNextYearView;

  @UiThread
  public ManagerTargetFragment_ViewBinding(final ManagerTargetFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type. The quoted text
    // names the field in that error.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvSaleTargetValue = Utils.findRequiredViewAsType(source, R.id.tv_sale_target_value, "field 'tvSaleTargetValue'", TextView.class);
    target.pbSale = Utils.findRequiredViewAsType(source, R.id.pb_sale, "field 'pbSale'", ProgressBar.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvSaleFinishValue = Utils.findRequiredViewAsType(source, R.id.tv_sale_finish_value, "field 'tvSaleFinishValue'", TextView.class);
    target.tvSaleFinishedValue = Utils.findRequiredViewAsType(source, R.id.tv_sale_finished_value, "field 'tvSaleFinishedValue'", TextView.class);
    // The chart is looked up once as a plain View so that the same instance can be cast into the
    // field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.ccv_month_target, "field 'ccvMonthTarget' and method 'onClick'");
    target.ccvMonthTarget = Utils.castView(view, R.id.ccv_month_target, "field 'ccvMonthTarget'", ColumnChartView.class);
    ccvMonthTargetView = view;
    // The debouncing listener suppresses a burst of repeat taps before passing the click on to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPersonSaleRank = Utils.findRequiredViewAsType(source, R.id.rv_person_sale_rank, "field 'rvPersonSaleRank'", RecyclerView.class);
    // The year arrows have no field in the fragment, only the onClick binding, so this lookup's
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.iv_pre_year, "method 'onClick'");
    ivPreYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_year, "method 'onClick'");
    ivNextYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerTargetFragment target = this.target;
    // Reading the target into a local first lets the field be cleared before any fragment field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvYear = null;
    target.tvSaleTargetValue = null;
    target.pbSale = null;
    target.tvEndDate = null;
    target.tvSaleFinishValue = null;
    target.tvSaleFinishedValue = null;
    target.ccvMonthTarget = null;
    target.rvPersonSaleRank = null;

    // Removing the listeners drops the anonymous listeners that hold the fragment, so the views no
    // longer reference it.
    ccvMonthTargetView.setOnClickListener(null);
    ccvMonthTargetView = null;
    ivPreYearView.setOnClickListener(null);
    ivPreYearView = null;
    ivNextYearView.setOnClickListener(null);
    ivNextYearView = null;
  }
}
