/*
 * Wires the call settings activity to its layout: it stores the title view on the activity and
 * routes taps on five views to the activity's OnClick. The binding keeps each clicked view so
 * unbind can detach its listener and null it. unbind may run only once, after the constructor has
 * completed.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class CallSetActivity_ViewBinding implements Unbinder {
  private CallSetActivity target;

  /**
   * These five fields hold the clickable views only so unbind can clear their listeners.
   */
  private View viewLeft;

  private View viewFloatShow;

  private View viewPhoneMessage;

  private View viewLockShow;

  private View viewBackgroundShow;

  @UiThread
  public CallSetActivity_ViewBinding(CallSetActivity target) {
    // Searches from the window's decor view, so setContentView must come first or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallSetActivity_ViewBinding(final CallSetActivity target, View source) {
    this.target = target;

    // The title must be a TextView under this id, or the lookup throws before any click is wired.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'OnClick'");
    viewLeft = view;
    // Debouncing drops a second tap until the main thread re-enables clicks, so a quick double tap
    // on back finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_float_show, "method 'OnClick'");
    viewFloatShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining three rows are wired the same way. OnClick tells all five views apart by their
    // id.
    view = Utils.findRequiredView(source, R.id.ll_phone_message, "method 'OnClick'");
    viewPhoneMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock_show, "method 'OnClick'");
    viewLockShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_background_show, "method 'OnClick'");
    viewBackgroundShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallSetActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Each anonymous listener captured the final target activity, so removing the listeners keeps
    // the views from holding it.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewFloatShow.setOnClickListener(null);
    viewFloatShow = null;
    viewPhoneMessage.setOnClickListener(null);
    viewPhoneMessage = null;
    viewLockShow.setOnClickListener(null);
    viewLockShow = null;
    viewBackgroundShow.setOnClickListener(null);
    viewBackgroundShow = null;
  }
}
