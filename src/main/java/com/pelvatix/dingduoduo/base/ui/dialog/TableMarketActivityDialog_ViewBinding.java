/*
 * Connects TableMarketActivityDialog's annotated field and click handler to views in its window.
 * The constructor looks up the title and confirm views, failing if either is missing, and wraps
 * the confirm click in a debouncing listener that calls onClick. unbind reverses this, clearing
 * the field and the listener; a binding can be unbound only once.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TableMarketActivityDialog_ViewBinding implements Unbinder {
  private TableMarketActivityDialog target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvConfirm;

  @UiThread
  public TableMarketActivityDialog_ViewBinding(TableMarketActivityDialog target) {
    // Searches the dialog's decor view, so the content view must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableMarketActivityDialog_ViewBinding(final TableMarketActivityDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirm = view;
    // The debouncing wrapper drops rapid repeat clicks, so onClick runs once per burst.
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
    TableMarketActivityDialog target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
