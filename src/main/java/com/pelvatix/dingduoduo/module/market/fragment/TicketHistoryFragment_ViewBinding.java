/*
 * Connects the fragment's RecyclerView field to the inflated layout and later releases it: the
 * constructor finds rv_tickets in the source view and assigns it, and unbind clears it so the
 * fragment stops holding the destroyed view.
 */
package com.pelvatix.dingduoduo.module.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TicketHistoryFragment_ViewBinding implements Unbinder {
  private TicketHistoryFragment target;

  @UiThread
  public TicketHistoryFragment_ViewBinding(TicketHistoryFragment target, View source) {
    this.target = target;

    target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'rvTickets'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketHistoryFragment target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTickets = null;
  }
}
