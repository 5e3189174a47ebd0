/*
 * Binds the views of a ticket detail layout into the fields of a TicketDetailPopupWindow, and
 * clears them again. The constructor looks up each view by resource ID inside the given source
 * view and stores it in the matching field of the target. unbind must come after the constructor
 * and nulls the same eight fields, so the popup no longer references the bound views.
 */
package com.pelvatix.dingduoduo.module.market.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TicketDetailPopupWindow_ViewBinding implements Unbinder {
  /**
   * Holds the popup until unbind runs; null afterwards marks the binding as cleared.
   */
  private TicketDetailPopupWindow target;

  @UiThread
  public TicketDetailPopupWindow_ViewBinding(TicketDetailPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the ID is missing from source
    // or the view has another type, so the layout must contain all eight views.
    target.tvTicketTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_title, "field 'tvTicketTitle'", TextView.class);
    target.tvTicketDateLimits = Utils.findRequiredViewAsType(source, R.id.tv_ticket_date_limits, "field 'tvTicketDateLimits'", TextView.class);
    target.imTicketQrCode = Utils.findRequiredViewAsType(source, R.id.im_ticket_qr_code, "field 'imTicketQrCode'", ImageView.class);
    target.tvTicketCodeNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticket_code_number, "field 'tvTicketCodeNumber'", TextView.class);
    target.tvTicketRulesTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_rules_title, "field 'tvTicketRulesTitle'", TextView.class);
    target.tvTicketRules = Utils.findRequiredViewAsType(source, R.id.tv_ticket_rules, "field 'tvTicketRules'", TextView.class);
    target.tvTicketDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_details_title, "field 'tvTicketDetailsTitle'", TextView.class);
    target.tvTicketDetails = Utils.findRequiredViewAsType(source, R.id.tv_ticket_details, "field 'tvTicketDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDetailPopupWindow target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketTitle = null;
    target.tvTicketDateLimits = null;
    target.imTicketQrCode = null;
    target.tvTicketCodeNumber = null;
    target.tvTicketRulesTitle = null;
    target.tvTicketRules = null;
    target.tvTicketDetailsTitle = null;
    target.tvTicketDetails = null;
  }
}
