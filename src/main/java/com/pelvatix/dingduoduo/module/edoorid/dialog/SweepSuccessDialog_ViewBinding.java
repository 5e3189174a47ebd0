/*
 * Connects the dialog's confirm view to the dialog's onClick through a debouncing click listener.
 * It keeps that view so unbind can remove the listener and drop both references. A second unbind
 * throws.
 */
package com.pelvatix.dingduoduo.module.edoorid.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class SweepSuccessDialog_ViewBinding implements Unbinder {
  private SweepSuccessDialog target;

  private View tvConfirm;

  @UiThread
  public SweepSuccessDialog_ViewBinding(SweepSuccessDialog target) {
    // The search root is the dialog window's decor view, so the dialog's window must already exist
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweepSuccessDialog_ViewBinding(final SweepSuccessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirm = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
