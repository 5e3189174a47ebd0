/*
 * Connects YearMonthDayView's fields and year buttons to the inflated layout, and undoes that on
 * unbind. The constructor finds each required view by id and keeps both buttons so that unbind can
 * remove their listeners. Taps on either button reach target.onClick through
 * DebouncingOnClickListener. unbind nulls target first, so a second call throws.
 */
package com.pelvatix.dingduoduo.module.manager.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class YearMonthDayView_ViewBinding implements Unbinder {
  private YearMonthDayView target;

  private View view7f0902d1;

  private View view7f0902c6;

  @UiThread
  public YearMonthDayView_ViewBinding(YearMonthDayView target) {
    // The one-argument form searches the target view itself for the ids.
    this(target, target);
  }

  @UiThread
  public YearMonthDayView_ViewBinding(YearMonthDayView target, View source) {
    this.target = target;

    View view;
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    target.rvMonthDay = Utils.findRequiredViewAsType(source, R.id.rv_month_day, "field 'rvMonthDay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_pre_year, "method 'onClick'");
    view7f0902d1 = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_year, "method 'onClick'");
    view7f0902c6 = view;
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
    YearMonthDayView target = this.target;
    // A null target marks bindings already cleared, so a repeated unbind fails with this exception
    // instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.rvMonth = null;
    target.rvMonthDay = null;

    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
  }
}
