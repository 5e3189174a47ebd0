/*
 * Wires VisionUpdateDialogActivity's annotated fields and click handler to the views of its
 * layout, and undoes that wiring in unbind. The constructor looks up each required view in the
 * source view and fails if one is missing or of the wrong type. It keeps the cancel and confirm
 * views so their listeners can be removed later. Both buttons route to the activity's single
 * onClick, which switches on the view id.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class VisionUpdateDialogActivity_ViewBinding implements Unbinder {
  private VisionUpdateDialogActivity target;

  /**
   * Kept only so unbind can detach the cancel button's listener.
   */
  private View view7f0907d8;

  /**
   * Kept only so unbind can detach the confirm button's listener.
   */
  private View view7f09080e;

  @UiThread
  public VisionUpdateDialogActivity_ViewBinding(VisionUpdateDialogActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run for
    // the views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisionUpdateDialogActivity_ViewBinding(final VisionUpdateDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view is
    // not a TextView, so a layout change fails at bind time.
    target.tvVersionNo = Utils.findRequiredViewAsType(source, R.id.tv_version_no, "field 'tvVersionNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The cancel view is both a field and a click source, so it is looked up once and reused for
    // both roles.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0907d8 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // Confirm has a handler but no field, so this reference is its only holder.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f09080e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisionUpdateDialogActivity target = this.target;
    // Nulling target first makes a repeat call fail here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionNo = null;
    target.tvTime = null;
    target.etContent = null;
    target.tvCancel = null;
    target.vLine = null;

    // Removing the listeners drops their references back to the activity.
    view7f0907d8.setOnClickListener(null);
    view7f0907d8 = null;
    view7f09080e.setOnClickListener(null);
    view7f09080e = null;
  }
}
