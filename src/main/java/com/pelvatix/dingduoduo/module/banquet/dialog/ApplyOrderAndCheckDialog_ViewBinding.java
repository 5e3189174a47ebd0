/*
 * Connects ApplyOrderAndCheckDialog's fields and click handler to its views. The constructor finds
 * five required views and wires the cancel and confirm buttons to the dialog's onClick through
 * debouncing listeners. unbind sets the fields to null and removes those listeners. The
 * one-argument constructor searches the dialog window's decor view.
 */
package com.pelvatix.dingduoduo.module.banquet.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class ApplyOrderAndCheckDialog_ViewBinding implements Unbinder {
  private ApplyOrderAndCheckDialog target;

  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public ApplyOrderAndCheckDialog_ViewBinding(ApplyOrderAndCheckDialog target) {
    // The content view must already be set, since findRequiredView throws when an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyOrderAndCheckDialog_ViewBinding(final ApplyOrderAndCheckDialog target, View source) {
    this.target = target;

    target.etReasons = Utils.findRequiredViewAsType(source, R.id.et_reasons, "field 'etReasons'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    View view;
    // The button references are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it resets on the main
    // thread, so a quick double tap on confirm normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    ApplyOrderAndCheckDialog target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReasons = null;
    target.tvTitle = null;
    target.imClose = null;
    target.tvTextNum = null;
    target.tvFlag = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
