/*
 * Looks up the views of a BanquetFragment layout, stores them in the fragment's fields, and clears
 * them again on unbind. The constructor reads each view from the root view by id through
 * ButterKnife's Utils, which fails if a required view is missing or has the wrong type. Nine views
 * get a click listener that forwards to the fragment's single onViewClicked method. Those nine
 * views are also kept here so that unbind can detach their listeners after it nulls the fragment's
 * view fields. unbind works once: a second call throws.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class BanquetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that null to reject a
   * repeat call.
   */
  private BanquetFragment target;

  /**
   * The clickable views are kept here only so unbind can reach them to remove their listeners; the
   * fragment's own fields are cleared separately.
   */
  private View ivAvatorView;

  private View tvShopNameView;

  private View tvYearMonthDayView;

  private View tvBusinessView;

  private View tvToFollowView;

  private View tvToSignView;

  private View tvToReadyView;

  private View tvNewBusinessView;

  private View tvMoreFollowPlanView;

  @UiThread
  public BanquetFragment_ViewBinding(final BanquetFragment target, View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llShopMsg = Utils.findRequiredViewAsType(source, R.id.rl_shop_msg, "field 'llShopMsg'", RelativeLayout.class);
    // The lookup and the cast are split so that the uncast View can be stored for unbind and given
    // a listener; the description names both the field and the method so a failure message points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.iv_avator, "field 'ivAvator' and method 'onViewClicked'");
    target.ivAvator = Utils.castView(view, R.id.iv_avator, "field 'ivAvator'", ImageView.class);
    ivAvatorView = view;
    // Every clickable view shares the same onViewClicked handler, so that method must branch on
    // the clicked view's id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // No cast is requested here, so the fragment field is a plain View; tvBusinessPoint below is
    // handled the same way.
    target.viewOccupy = Utils.findRequiredView(source, R.id.view_occupy, "field 'viewOccupy'");
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.cldLayout = Utils.findRequiredViewAsType(source, R.id.cld_layout, "field 'cldLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_year_month_day, "field 'tvYearMonthDay' and method 'onViewClicked'");
    target.tvYearMonthDay = Utils.castView(view, R.id.tv_year_month_day, "field 'tvYearMonthDay'", TextView.class);
    tvYearMonthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvDaySummary = Utils.findRequiredViewAsType(source, R.id.tv_day_summary, "field 'tvDaySummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onViewClicked'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    tvBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusinessPoint = Utils.findRequiredView(source, R.id.tv_business_point, "field 'tvBusinessPoint'");
    view = Utils.findRequiredView(source, R.id.tv_to_follow, "field 'tvToFollow' and method 'onViewClicked'");
    target.tvToFollow = Utils.castView(view, R.id.tv_to_follow, "field 'tvToFollow'", TextView.class);
    tvToFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_sign, "field 'tvToSign' and method 'onViewClicked'");
    target.tvToSign = Utils.castView(view, R.id.tv_to_sign, "field 'tvToSign'", TextView.class);
    tvToSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_ready, "field 'tvToReady' and method 'onViewClicked'");
    target.tvToReady = Utils.castView(view, R.id.tv_to_ready, "field 'tvToReady'", TextView.class);
    tvToReadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFollowPlanList = Utils.findRequiredViewAsType(source, R.id.rv_follow_plan_list, "field 'rvFollowPlanList'", RecyclerView.class);
    target.mAuspiciousDayRv = Utils.findRequiredViewAsType(source, R.id.rv_auspicious_day, "field 'mAuspiciousDayRv'", RecyclerView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_business, "field 'tvNewBusiness' and method 'onViewClicked'");
    target.tvNewBusiness = Utils.castView(view, R.id.tv_new_business, "field 'tvNewBusiness'", TextView.class);
    tvNewBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBanquetButtons = Utils.findRequiredViewAsType(source, R.id.rv_banquet_buttons, "field 'rvBanquetButtons'", RecyclerView.class);
    // tv_more_follow_plan has no field on the fragment and is bound only for its click handler, so
    // tvMoreFollowPlanView is its only stored reference.
    view = Utils.findRequiredView(source, R.id.tv_more_follow_plan, "method 'onViewClicked'");
    tvMoreFollowPlanView = view;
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
    // The target is read into a local and the field is cleared before any view work, so a second
    // call hits the null check and throws IllegalStateException.
    BanquetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.llParent = null;
    target.llShopMsg = null;
    target.ivAvator = null;
    target.tvShopName = null;
    target.ivBackground = null;
    target.viewOccupy = null;
    target.calendarView = null;
    target.cldLayout = null;
    target.tvYearMonthDay = null;
    target.tvToday = null;
    target.tvDaySummary = null;
    target.tvBusiness = null;
    target.tvBusinessPoint = null;
    target.tvToFollow = null;
    target.tvToSign = null;
    target.tvToReady = null;
    target.rvFollowPlanList = null;
    target.mAuspiciousDayRv = null;
    target.tvMessageNum = null;
    target.tvNewBusiness = null;
    target.rvBanquetButtons = null;

    // Each listener captures the fragment, so it is removed from its view to break the link from
    // the view back to the fragment; the view references are then dropped.
    ivAvatorView.setOnClickListener(null);
    ivAvatorView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    tvYearMonthDayView.setOnClickListener(null);
    tvYearMonthDayView = null;
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    tvToFollowView.setOnClickListener(null);
    tvToFollowView = null;
    tvToSignView.setOnClickListener(null);
    tvToSignView = null;
    tvToReadyView.setOnClickListener(null);
    tvToReadyView = null;
    tvNewBusinessView.setOnClickListener(null);
    tvNewBusinessView = null;
    tvMoreFollowPlanView.setOnClickListener(null);
    tvMoreFollowPlanView = null;
  }
}
