/*
 * Connects the seven views of a task-order row to its view holder and clears them again on unbind.
 * Each view is found by id in the inflated row. A missing view, or one that is not the declared
 * type, makes the constructor fail. unbind nulls all seven fields and refuses a second call.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PlaceTaskOrderRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private PlaceTaskOrderRecyAdapter.ContentViewHolder target;

  @UiThread
  public PlaceTaskOrderRecyAdapter$ContentViewHolder_ViewBinding(
      PlaceTaskOrderRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // This view is stored as a plain View, so only the id is checked, not the type.
    target.viewOccupy = Utils.findRequiredView(source, R.id.view_occupy, "field 'viewOccupy'");
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvMeetingTheme = Utils.findRequiredViewAsType(source, R.id.tv_meeting_theme, "field 'tvMeetingTheme'", TextView.class);
    target.tvSignedSales = Utils.findRequiredViewAsType(source, R.id.tv_signed_sales, "field 'tvSignedSales'", TextView.class);
    target.tvTaskDate = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvTaskDate'", TextView.class);
    target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_no_more_data, "field 'llNoMoreData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceTaskOrderRecyAdapter.ContentViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOccupy = null;
    target.tvTaskName = null;
    target.tvCustomerName = null;
    target.tvMeetingTheme = null;
    target.tvSignedSales = null;
    target.tvTaskDate = null;
    target.llNoMoreData = null;
  }
}
