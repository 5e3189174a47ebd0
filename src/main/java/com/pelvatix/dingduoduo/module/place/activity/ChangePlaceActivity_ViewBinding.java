/*
 * Connects ChangePlaceActivity's seventeen view fields to views in a layout root and routes taps
 * on four views into the activity's single onViewClicked method. The constructor looks up each id,
 * checks its type and stores it in the activity; clickable views are also kept here so their
 * listeners can be removed later. unbind reverses this: it nulls every bound field, detaches all
 * four listeners and refuses a second call.
 */
package com.pelvatix.dingduoduo.module.place.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.view.scrollpanel.ScrollablePanel;

public class ChangePlaceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private ChangePlaceActivity target;

  /**
   * These four keep the clicked views so unbind can detach their listeners; for the clear-all view
   * this is the only stored reference, since the activity has no field for it.
   */
  private View todayView;
  private View yearAndMonthView;
  private View nextStepView;
  private View clearAllSelectView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  @UiThread
  public ChangePlaceActivity_ViewBinding(ChangePlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePlaceActivity_ViewBinding(ChangePlaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    todayView = view;
    // The debouncing listener drops rapid repeat taps; every tap that passes reaches the one
    // onViewClicked method, so the activity must tell views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_and_month, "field 'tvYearAndMonth' and method 'onViewClicked'");
    target.tvYearAndMonth = Utils.castView(view, R.id.tv_year_and_month, "field 'tvYearAndMonth'", TextView.class);
    yearAndMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_next_step is bound as a field only, with no click handling; taps for the next step come
    // through btn_next_step below.
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.cldLayout = Utils.findRequiredViewAsType(source, R.id.cld_layout, "field 'cldLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // viewWaitConfirm is fetched as a plain View, so no type check is applied to it.
    target.viewWaitConfirm = Utils.findRequiredView(source, R.id.view_wait_confirm, "field 'viewWaitConfirm'");
    target.tvWaitConfirm = Utils.findRequiredViewAsType(source, R.id.tv_wait_confirm, "field 'tvWaitConfirm'", TextView.class);
    target.spPlaceList = Utils.findRequiredViewAsType(source, R.id.sp_place_list, "field 'spPlaceList'", ScrollablePanel.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llAlreadyChosePlaceList = Utils.findRequiredViewAsType(source, R.id.ll_already_chose_place_list, "field 'llAlreadyChosePlaceList'", LinearLayout.class);
    target.tvAlreadyChoseNum = Utils.findRequiredViewAsType(source, R.id.tv_already_chose_num, "field 'tvAlreadyChoseNum'", TextView.class);
    target.tvPlaceTypeName = Utils.findRequiredViewAsType(source, R.id.tv_place_type_name, "field 'tvPlaceTypeName'", TextView.class);
    target.tvPlaceOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_place_order_time, "field 'tvPlaceOrderTime'", TextView.class);
    target.tvAlreadyChoseListNum = Utils.findRequiredViewAsType(source, R.id.tv_already_chose_list_num, "field 'tvAlreadyChoseListNum'", TextView.class);
    target.rvChosedPlaceList = Utils.findRequiredViewAsType(source, R.id.rv_chosed_place_list, "field 'rvChosedPlaceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The clear-all icon is wired for clicks but not stored in the activity, so it is reachable
    // only through clearAllSelectView.
    view = Utils.findRequiredView(source, R.id.iv_clear_all_select, "method 'onViewClicked'");
    clearAllSelectView = view;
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
    ChangePlaceActivity target = this.target;
    // target is cleared before any other work, so a second unbind always fails here instead of
    // touching already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the activity sees null in all seventeen fields, so dereferencing any of them later
    // throws NullPointerException.
    target.tvToday = null;
    target.tvYearAndMonth = null;
    target.tvNextStep = null;
    target.cldLayout = null;
    target.calendarView = null;
    target.tvDate = null;
    target.viewWaitConfirm = null;
    target.tvWaitConfirm = null;
    target.spPlaceList = null;
    target.llBottom = null;
    target.llAlreadyChosePlaceList = null;
    target.tvAlreadyChoseNum = null;
    target.tvPlaceTypeName = null;
    target.tvPlaceOrderTime = null;
    target.tvAlreadyChoseListNum = null;
    target.rvChosedPlaceList = null;
    target.btnNextStep = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable through their click handlers.
    todayView.setOnClickListener(null);
    todayView = null;
    yearAndMonthView.setOnClickListener(null);
    yearAndMonthView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    clearAllSelectView.setOnClickListener(null);
    clearAllSelectView = null;
  }
}
