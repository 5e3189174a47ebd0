/*
 * Binds the views of PlaceFragment's layout to the fragment's fields and routes clicks on five of
 * them to the fragment's onViewClicked, then releases everything again in unbind. The constructor
 * finds each required view by id in the source hierarchy and casts it to the declared widget type
 * before storing it on the target. Each clickable view is also kept in a private field, so that
 * unbind can detach its listener later. Call unbind at most once per binding, because a second
 * call throws IllegalStateException.
 */
package com.pelvatix.dingduoduo.module.place.fragment;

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

public class PlaceFragment_ViewBinding implements Unbinder {
  private PlaceFragment target;

  /**
   * Each of these fields keeps one clickable view (today, year and month, next step, bottom
   * next-step button, clear-all icon), only so that unbind can remove its click listener.
   */
  private View view7f090ba9;

  private View view7f090bfc;

  private View view7f0909b6;

  private View view7f090092;

  private View view7f090286;

  @UiThread
  public PlaceFragment_ViewBinding(final PlaceFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, so the lookup error
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    view7f090ba9 = view;
    // All five click listeners forward to the same target.onViewClicked, which must tell the views
    // apart by the View it receives; the debouncing listener ignores repeated clicks that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_and_month, "field 'tvYearAndMonth' and method 'onViewClicked'");
    target.tvYearAndMonth = Utils.castView(view, R.id.tv_year_and_month, "field 'tvYearAndMonth'", TextView.class);
    view7f090bfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    view7f0909b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one step and are not kept locally,
    // because unbind has no listener to clear on them.
    target.cldLayout = Utils.findRequiredViewAsType(source, R.id.cld_layout, "field 'cldLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.ll_date_container, "field 'llDateContainer'", LinearLayout.class);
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
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The clear-all icon only gets a click handler; no fragment field is assigned, so it is absent
    // from the field clearing in unbind.
    view = Utils.findRequiredView(source, R.id.iv_clear_all_select, "method 'onViewClicked'");
    view7f090286 = view;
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
    PlaceFragment target = this.target;
    // A null target means unbind already ran, so this guard rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the work, so any later unbind call fails at the
    // guard above.
    this.target = null;

    // The fragment's view fields are set to null so the fragment stops holding references to the
    // views it was bound to.
    target.tvToday = null;
    target.tvYearAndMonth = null;
    target.tvNextStep = null;
    target.cldLayout = null;
    target.calendarView = null;
    target.tvDate = null;
    target.llDateContainer = null;
    target.spPlaceList = null;
    target.llBottom = null;
    target.llAlreadyChosePlaceList = null;
    target.tvAlreadyChoseNum = null;
    target.tvPlaceTypeName = null;
    target.tvPlaceOrderTime = null;
    target.tvAlreadyChoseListNum = null;
    target.rvChosedPlaceList = null;
    target.btnNextStep = null;
    target.tvEmpty = null;

    // Each anonymous listener captures the target, so removing it from its view stops the view
    // from keeping the fragment reachable.
    view7f090ba9.setOnClickListener(null);
    view7f090ba9 = null;
    view7f090bfc.setOnClickListener(null);
    view7f090bfc = null;
    view7f0909b6.setOnClickListener(null);
    view7f0909b6 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
  }
}
