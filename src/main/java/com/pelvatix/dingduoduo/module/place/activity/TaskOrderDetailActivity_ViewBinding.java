/*
 * Binds the views of a task order detail screen into fields of the given activity and sends clicks
 * on the tv_left view to the activity's onViewClicked, using ButterKnife. The constructor looks up
 * each required view by id under the source view and assigns it straight into the activity's
 * fields. It then attaches a debouncing click listener to tv_left. unbind must come after the
 * constructor and at most once: it nulls every assigned field and detaches that listener, so the
 * activity no longer holds references to its views.
 */
package com.pelvatix.dingduoduo.module.place.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TaskOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private TaskOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it; the other views need no handle
   * here because nothing is attached to them.
   */
  private View viewTvLeft;

  /**
   * Activity form of the constructor: it uses the window's decor view as the lookup root, so the
   * content view must already be set when it runs.
   */
  @UiThread
  public TaskOrderDetailActivity_ViewBinding(TaskOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception carrying the quoted field or method description if the id is
   * missing or, for the typed lookups, if the view is not of the expected class, so the layout and
   * the activity's fields must stay in step.
   */
  @UiThread
  public TaskOrderDetailActivity_ViewBinding(final TaskOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", NestedScrollView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvMeetingTheme = Utils.findRequiredViewAsType(source, R.id.tv_meeting_theme, "field 'tvMeetingTheme'", TextView.class);
    target.tvTaskDate = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvTaskDate'", TextView.class);
    target.tvSignedSales = Utils.findRequiredViewAsType(source, R.id.tv_signed_sales, "field 'tvSignedSales'", TextView.class);
    target.tvSalesPhone = Utils.findRequiredViewAsType(source, R.id.tv_sales_phone, "field 'tvSalesPhone'", TextView.class);
    target.tvTaskRequirement = Utils.findRequiredViewAsType(source, R.id.tv_task_requirement, "field 'tvTaskRequirement'", TextView.class);
    target.llTaskTitle = Utils.findRequiredViewAsType(source, R.id.ll_task_title, "field 'llTaskTitle'", LinearLayout.class);
    target.llTaskNumber = Utils.findRequiredViewAsType(source, R.id.ll_task_number, "field 'llTaskNumber'", LinearLayout.class);
    target.llCustomerName = Utils.findRequiredViewAsType(source, R.id.ll_customer_name, "field 'llCustomerName'", LinearLayout.class);
    target.llMeetingTheme = Utils.findRequiredViewAsType(source, R.id.ll_meeting_theme, "field 'llMeetingTheme'", LinearLayout.class);
    target.llTaskDate = Utils.findRequiredViewAsType(source, R.id.ll_task_date, "field 'llTaskDate'", LinearLayout.class);
    target.llSignedSales = Utils.findRequiredViewAsType(source, R.id.ll_signed_sales, "field 'llSignedSales'", LinearLayout.class);
    target.llSalesPhone = Utils.findRequiredViewAsType(source, R.id.ll_sales_phone, "field 'llSalesPhone'", LinearLayout.class);
    target.llTaskRequirement = Utils.findRequiredViewAsType(source, R.id.ll_task_requirement, "field 'llTaskRequirement'", LinearLayout.class);
    target.rvFoodDemandList = Utils.findRequiredViewAsType(source, R.id.rv_food_demand_list, "field 'rvFoodDemandList'", RecyclerView.class);
    target.rvPlaceDemandList = Utils.findRequiredViewAsType(source, R.id.rv_place_demand_list, "field 'rvPlaceDemandList'", RecyclerView.class);
    target.rvBanquetDemandList = Utils.findRequiredViewAsType(source, R.id.rv_banquet_demand_list, "field 'rvBanquetDemandList'", RecyclerView.class);
    target.rvDepartmentCooperateList = Utils.findRequiredViewAsType(source, R.id.rv_department_cooperate_list, "field 'rvDepartmentCooperateList'", RecyclerView.class);
    target.wvSupplementConditions = Utils.findRequiredViewAsType(source, R.id.wv_supplement_conditions, "field 'wvSupplementConditions'", WebView.class);
    target.tvFoodEmpty = Utils.findRequiredViewAsType(source, R.id.tv_food_empty, "field 'tvFoodEmpty'", TextView.class);
    target.tvPlaceEmpty = Utils.findRequiredViewAsType(source, R.id.tv_place_empty, "field 'tvPlaceEmpty'", TextView.class);
    target.tvBanquetEmpty = Utils.findRequiredViewAsType(source, R.id.tv_banquet_empty, "field 'tvBanquetEmpty'", TextView.class);
    target.tvDepartmentEmpty = Utils.findRequiredViewAsType(source, R.id.tv_department_empty, "field 'tvDepartmentEmpty'", TextView.class);
    target.tvSupplementEmpty = Utils.findRequiredViewAsType(source, R.id.tv_supplement_empty, "field 'tvSupplementEmpty'", TextView.class);
    // These two are looked up as plain View with no type check; only their presence in the layout
    // is required.
    target.viewLineFood = Utils.findRequiredView(source, R.id.view_line_food, "field 'viewLineFood'");
    target.viewLineBanquet = Utils.findRequiredView(source, R.id.view_line_banquet, "field 'viewLineBanquet'");
    // The description says method rather than field because this view is looked up only to receive
    // the click handler and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    viewTvLeft = view;
    // The debouncing listener drops clicks that arrive before the main thread has processed the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the nulling below can still reach the
    // activity.
    TaskOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.svContainer = null;
    target.tvTaskTitle = null;
    target.tvTaskNumber = null;
    target.tvCustomerName = null;
    target.tvMeetingTheme = null;
    target.tvTaskDate = null;
    target.tvSignedSales = null;
    target.tvSalesPhone = null;
    target.tvTaskRequirement = null;
    target.llTaskTitle = null;
    target.llTaskNumber = null;
    target.llCustomerName = null;
    target.llMeetingTheme = null;
    target.llTaskDate = null;
    target.llSignedSales = null;
    target.llSalesPhone = null;
    target.llTaskRequirement = null;
    target.rvFoodDemandList = null;
    target.rvPlaceDemandList = null;
    target.rvBanquetDemandList = null;
    target.rvDepartmentCooperateList = null;
    target.wvSupplementConditions = null;
    target.tvFoodEmpty = null;
    target.tvPlaceEmpty = null;
    target.tvBanquetEmpty = null;
    target.tvDepartmentEmpty = null;
    target.tvSupplementEmpty = null;
    target.viewLineFood = null;
    target.viewLineBanquet = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity it captured.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
