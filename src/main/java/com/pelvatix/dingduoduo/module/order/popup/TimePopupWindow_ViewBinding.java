/*
 * Binds the views of a TimePopupWindow layout to its fields and sends clicks on four views to its
 * onViewClicked method, then undoes all of it in unbind. The constructor looks up each view by id
 * in the source view and casts it where the field has a narrower type. It also keeps the clickable
 * views in its own fields so unbind can remove their listeners. unbind may run only once: it drops
 * the target first, so a second call throws, and it then clears every bound field and listener so
 * the window no longer holds its views.
 */
package com.pelvatix.dingduoduo.module.order.popup;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.view.FlowRadioGroup;

public class TimePopupWindow_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private TimePopupWindow target;

  /**
   * Kept apart from the target's fields so the listener can be removed in unbind. tvLeftView has
   * no matching target field.
   */
  private View tvTodayView;

  private View tvYearAndMonthView;

  private View btnConfirmView;

  private View tvLeftView;

  /**
   * Each findRequired call throws if the id is missing from source, and the message names the
   * field. A layout that lacks any of these views therefore fails at bind time, not on first use.
   */
  @UiThread
  public TimePopupWindow_ViewBinding(final TimePopupWindow target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    // Debouncing listeners drop a click that comes too soon after another, so rapid taps do not
    // run onViewClicked twice. All four clickable views share that one handler, which receives the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_and_month, "field 'tvYearAndMonth' and method 'onViewClicked'");
    target.tvYearAndMonth = Utils.castView(view, R.id.tv_year_and_month, "field 'tvYearAndMonth'", TextView.class);
    tvYearAndMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_type, "field 'tabLayout'", TabLayout.class);
    target.frg = Utils.findRequiredViewAsType(source, R.id.frg_condition_type, "field 'frg'", FlowRadioGroup.class);
    target.cldLayout = Utils.findRequiredViewAsType(source, R.id.cld_layout, "field 'cldLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.mAuspiciousDayRv = Utils.findRequiredViewAsType(source, R.id.rv_auspicious_day, "field 'mAuspiciousDayRv'", RecyclerView.class);
    target.btnDateCover = Utils.findRequiredViewAsType(source, R.id.btn_date_cover, "field 'btnDateCover'", Button.class);
    target.flOutSaleTimeContainer = Utils.findRequiredViewAsType(source, R.id.fl_outsale_time_container, "field 'flOutSaleTimeContainer'", FrameLayout.class);
    // Bound as a plain View, so no cast is made.
    target.llTimeContainer = Utils.findRequiredView(source, R.id.ll_time_container, "field 'llTimeContainer'");
    // Only the click is bound for tv_left; the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePopupWindow target = this.target;
    // Guards against a second call, since the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvToday = null;
    target.tvYearAndMonth = null;
    target.rlTool = null;
    target.calendarView = null;
    target.tabLayout = null;
    target.frg = null;
    target.cldLayout = null;
    target.btnConfirm = null;
    target.rlContainer = null;
    target.mAuspiciousDayRv = null;
    target.btnDateCover = null;
    target.flOutSaleTimeContainer = null;
    target.llTimeContainer = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // target.
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvYearAndMonthView.setOnClickListener(null);
    tvYearAndMonthView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
