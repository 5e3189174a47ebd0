/*
 * Connects an OrderFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by id in the source view and assigns it to the matching fragment
 * field. It also gives a set of views click listeners that all forward to the fragment's single
 * onViewClicked method. Views that need only a click and no field are kept in this class alone.
 * unbind must run once, after the constructor, and undoes both steps so the fragment fields and
 * the listeners stop holding references to the views.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.pelvatix.dingduoduo.R;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private OrderFragment target;

  /**
   * Each clicked* field keeps a view that was given a listener, because unbind must reach that
   * view to detach the listener, even for share, task, cl_task and tab, which have no fragment
   * field.
   */
  private View clickedAvator;

  private View clickedShopName;

  private View clickedShopNotice;

  private View clickedYearMonthDay;

  private View clickedCalendarSample;

  private View clickedYearMonth;

  private View clickedSale;

  private View clickedShare;

  private View clickedTask;

  private View clickedClTask;

  private View clickedTab;

  /**
   * Runs on the main thread with a source view that must contain every id below. findRequiredView
   * throws when an id is missing and castView throws when the view has another type, so a layout
   * change that drops or retypes one of these views fails here at bind time.
   */
  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    // Holds the untyped view found for each clickable id, so one object can be cast into the
    // fragment field, remembered in a clicked* field and given a listener.
    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llShopMsg = Utils.findRequiredViewAsType(source, R.id.ll_shop_msg, "field 'llShopMsg'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for this id.
    target.viewOccupy = Utils.findRequiredView(source, R.id.view_occupy, "field 'viewOccupy'");
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.cldLayout = Utils.findRequiredViewAsType(source, R.id.cld_layout, "field 'cldLayout'", CalendarLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.btnOccupy = Utils.findRequiredViewAsType(source, R.id.btn_occupy, "field 'btnOccupy'", Button.class);
    // The description names both the field and the method, so the error for a missing view covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_avator, "field 'ivAvator' and method 'onViewClicked'");
    target.ivAvator = Utils.castView(view, R.id.iv_avator, "field 'ivAvator'", ImageView.class);
    clickedAvator = view;
    // Every listener in this constructor calls the same target.onViewClicked with the clicked
    // view, so the fragment has to tell the sources apart by view id. The debouncing base class
    // drops taps repeated in quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the field, so the listener still
        // reaches the fragment after unbind clears this.target; only detaching the listener in
        // unbind stops these calls.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    clickedShopName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvTableCount = Utils.findRequiredViewAsType(source, R.id.tv_table_count, "field 'tvTableCount'", TextView.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tvPersonCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_notice, "field 'rlShopNotice' and method 'onViewClicked'");
    target.rlShopNotice = Utils.castView(view, R.id.rl_shop_notice, "field 'rlShopNotice'", RelativeLayout.class);
    clickedShopNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareNoticeContent1 = Utils.findRequiredViewAsType(source, R.id.tv_share_notice_content1, "field 'tvShareNoticeContent1'", TextView.class);
    target.tvShareNoticeContent2 = Utils.findRequiredViewAsType(source, R.id.tv_share_notice_content2, "field 'tvShareNoticeContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_year_month_day, "field 'tvYearMonthDay' and method 'onViewClicked'");
    target.tvYearMonthDay = Utils.castView(view, R.id.tv_year_month_day, "field 'tvYearMonthDay'", TextView.class);
    clickedYearMonthDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_calendar_sample, "field 'ivCalendarSample' and method 'onViewClicked'");
    target.ivCalendarSample = Utils.castView(view, R.id.iv_calendar_sample, "field 'ivCalendarSample'", ImageView.class);
    clickedCalendarSample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_year_month, "field 'tvYearMonth' and method 'onViewClicked'");
    target.tvYearMonth = Utils.castView(view, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    clickedYearMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLineBooking = Utils.findRequiredView(source, R.id.view_line_booking, "field 'viewLineBooking'");
    target.tvDaySummary = Utils.findRequiredViewAsType(source, R.id.tv_day_summary, "field 'tvDaySummary'", TextView.class);
    target.llMealtimeEmpty = Utils.findRequiredViewAsType(source, R.id.ll_mealtime_empty, "field 'llMealtimeEmpty'", LinearLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.flBookingContainer = Utils.findRequiredViewAsType(source, R.id.fl_booking_container, "field 'flBookingContainer'", FrameLayout.class);
    // The field name does not follow the id's naming pattern; the quoted string is what a lookup
    // failure reports.
    target.mAuspiciousDayRv = Utils.findRequiredViewAsType(source, R.id.rv_auspicious_day, "field 'mAuspiciousDayRv'", RecyclerView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_sale, "field 'clSale' and method 'onViewClicked'");
    target.clSale = Utils.castView(view, R.id.cl_sale, "field 'clSale'", ConstraintLayout.class);
    clickedSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.tvSaleDate = Utils.findRequiredViewAsType(source, R.id.tv_sale_date, "field 'tvSaleDate'", TextView.class);
    target.tvSaleTargetValue = Utils.findRequiredViewAsType(source, R.id.tv_sale_target_value, "field 'tvSaleTargetValue'", TextView.class);
    target.tvSaleFinishValue = Utils.findRequiredViewAsType(source, R.id.tv_sale_finish_value, "field 'tvSaleFinishValue'", TextView.class);
    target.tvSaleFinishedValue = Utils.findRequiredViewAsType(source, R.id.tv_sale_finished_value, "field 'tvSaleFinishedValue'", TextView.class);
    target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
    target.tvConfirmNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_confirm_number_value, "field 'tvConfirmNumberValue'", TextView.class);
    target.tvFinishNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_finish_number_value, "field 'tvFinishNumberValue'", TextView.class);
    target.pbFinishPercent = Utils.findRequiredViewAsType(source, R.id.pb_finish_percent, "field 'pbFinishPercent'", ProgressBar.class);
    target.tvFinishPercent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tvFinishPercent'", TextView.class);
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.rvMealTypeCard = Utils.findRequiredViewAsType(source, R.id.rv_meal_type_card_list, "field 'rvMealTypeCard'", RecyclerView.class);
    target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tabContainer'", TabLayout.class);
    target.tvFold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tvFold'", TextView.class);
    target.imFold = Utils.findRequiredViewAsType(source, R.id.im_fold_arrow, "field 'imFold'", ImageView.class);
    target.cdlTop = Utils.findRequiredViewAsType(source, R.id.cdl_top, "field 'cdlTop'", CoordinatorLayout.class);
    target.ctlTop = Utils.findRequiredViewAsType(source, R.id.ctl_top, "field 'ctlTop'", CollapsingToolbarLayout.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTopContent'", LinearLayout.class);
    target.rlBtm = Utils.findRequiredViewAsType(source, R.id.rl_btm, "field 'rlBtm'", RelativeLayout.class);
    target.rvBottomBtn = Utils.findRequiredViewAsType(source, R.id.rv_bottom_btn, "field 'rvBottomBtn'", RecyclerView.class);
    // No fragment field is assigned for this id: the view is looked up only to attach a listener,
    // and the description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    clickedShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "method 'onViewClicked'");
    clickedTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_task, "method 'onViewClicked'");
    clickedClTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab, "method 'onViewClicked'");
    clickedTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set. A second call throws IllegalStateException because
   * this.target is already null. Overrides must call this implementation, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the rest of the method can still reach
    // the fragment.
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeated call is rejected by the check above.
    this.target = null;

    // After this block every bound view field of the fragment is null, so fragment code that runs
    // after unbind must null-check them before use.
    target.llParent = null;
    target.llShopMsg = null;
    target.viewOccupy = null;
    target.calendarView = null;
    target.cldLayout = null;
    target.rlContainer = null;
    target.btnOccupy = null;
    target.ivAvator = null;
    target.tvShopName = null;
    target.tvOrderCount = null;
    target.tvTableCount = null;
    target.tvPersonCount = null;
    target.rlShopNotice = null;
    target.tvShareNoticeContent1 = null;
    target.tvShareNoticeContent2 = null;
    target.tvYearMonthDay = null;
    target.tvMode = null;
    target.ivCalendarSample = null;
    target.tvToday = null;
    target.tvYearMonth = null;
    target.viewLineBooking = null;
    target.tvDaySummary = null;
    target.llMealtimeEmpty = null;
    target.ivBackground = null;
    target.flBookingContainer = null;
    target.mAuspiciousDayRv = null;
    target.tvMessageNum = null;
    target.clSale = null;
    target.llTask = null;
    target.tvSaleDate = null;
    target.tvSaleTargetValue = null;
    target.tvSaleFinishValue = null;
    target.tvSaleFinishedValue = null;
    target.tvTaskNumber = null;
    target.tvConfirmNumberValue = null;
    target.tvFinishNumberValue = null;
    target.pbFinishPercent = null;
    target.tvFinishPercent = null;
    target.relBottom = null;
    target.rvMealTypeCard = null;
    target.tabContainer = null;
    target.tvFold = null;
    target.imFold = null;
    target.cdlTop = null;
    target.ctlTop = null;
    target.llTopContent = null;
    target.rlBtm = null;
    target.rvBottomBtn = null;

    // Listeners are detached from the remembered views because each one holds the fragment. A view
    // that outlived this binding would otherwise keep calling onViewClicked on a fragment whose
    // view fields are now null. Each clicked* field is dereferenced without a check, which relies
    // on the constructor having completed.
    clickedAvator.setOnClickListener(null);
    clickedAvator = null;
    clickedShopName.setOnClickListener(null);
    clickedShopName = null;
    clickedShopNotice.setOnClickListener(null);
    clickedShopNotice = null;
    clickedYearMonthDay.setOnClickListener(null);
    clickedYearMonthDay = null;
    clickedCalendarSample.setOnClickListener(null);
    clickedCalendarSample = null;
    clickedYearMonth.setOnClickListener(null);
    clickedYearMonth = null;
    clickedSale.setOnClickListener(null);
    clickedSale = null;
    clickedShare.setOnClickListener(null);
    clickedShare = null;
    clickedTask.setOnClickListener(null);
    clickedTask = null;
    clickedClTask.setOnClickListener(null);
    clickedClTask = null;
    clickedTab.setOnClickListener(null);
    clickedTab = null;
  }
}
