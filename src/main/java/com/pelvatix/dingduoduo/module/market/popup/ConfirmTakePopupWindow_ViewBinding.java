/*
 * Binds the dialog's two input fields and two text views by id and sends clicks on the SMS,
 * confirm and close views to onViewClick through debouncing listeners. The clicked views are kept
 * in fields so unbind can remove their listeners. unbind clears the dialog's view fields and
 * throws if it is called a second time. Each required lookup fails when its id is missing from the
 * layout.
 */
package com.pelvatix.dingduoduo.module.market.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class ConfirmTakePopupWindow_ViewBinding implements Unbinder {
  private ConfirmTakePopupWindow target;

  private View smsView;
  private View confirmView;
  private View closeView;

  @UiThread
  public ConfirmTakePopupWindow_ViewBinding(ConfirmTakePopupWindow target) {
    // Uses the window's decor view as the lookup root, so the dialog's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmTakePopupWindow_ViewBinding(final ConfirmTakePopupWindow target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup feeds both the typed field and the click listener, because this view is both a
    // field and a click target.
    View view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onViewClick'");
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClick'");
    target.tvConfirm = Utils.castView(view1, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The close view has no field on the dialog; it is held here only so unbind can detach its
    // listener.
    View view2 = Utils.findRequiredView(source, R.id.im_close, "method 'onViewClick'");
    closeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmTakePopupWindow target = this.target;
    // Clearing target first makes any second unbind fail at this check instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetSms = null;
    target.tvConfirm = null;

    smsView.setOnClickListener(null);
    smsView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
