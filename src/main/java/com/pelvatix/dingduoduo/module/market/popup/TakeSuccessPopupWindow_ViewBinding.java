/*
 * Binds the success popup's text field and sends clicks on its close and confirm views to
 * onViewClick through debouncing listeners. Both views are kept so unbind can detach their
 * listeners. unbind clears the text field, removes both listeners and throws if called again. A
 * required lookup fails when its id is missing.
 */
package com.pelvatix.dingduoduo.module.market.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TakeSuccessPopupWindow_ViewBinding implements Unbinder {
  private TakeSuccessPopupWindow target;

  private View closeView;
  private View confirmView;

  @UiThread
  public TakeSuccessPopupWindow_ViewBinding(final TakeSuccessPopupWindow target, View source) {
    this.target = target;

    target.tvHasTakeTo = Utils.findRequiredViewAsType(source, R.id.tv_has_take_to, "field 'tvHasTakeTo'", TextView.class);
    // Close and confirm have no fields on the popup; this class holds them only for unbinding.
    View view = Utils.findRequiredView(source, R.id.im_close, "method 'onViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    confirmView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeSuccessPopupWindow target = this.target;
    // Clearing target first makes a repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHasTakeTo = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
