/*
 * Connects the four views of an OrderViewHolder (status colour strip, selection icon, order count
 * text and enquiry icon) to views looked up by id in its item view, and releases them in unbind.
 * The constructor has to run before the adapter touches these fields. Unbind may run only once,
 * because it clears target and throws on any repeat call.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PlaceListPanelAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private PlaceListPanelAdapter.OrderViewHolder target;

  @UiThread
  public PlaceListPanelAdapter$OrderViewHolder_ViewBinding(PlaceListPanelAdapter.OrderViewHolder target, View source) {
    this.target = target;

    // viewStatusColor stays a plain View, so no type is checked for it; the other three lookups
    // are checked against ImageView or TextView.
    target.viewStatusColor = Utils.findRequiredView(source, R.id.view_status_color, "field 'viewStatusColor'");
    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_status, "field 'ivSelectStatus'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvIconEnquiry = Utils.findRequiredViewAsType(source, R.id.tv_icon_enquiry, "field 'tvIconEnquiry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceListPanelAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusColor = null;
    target.ivSelectStatus = null;
    target.tvOrderNum = null;
    target.tvIconEnquiry = null;
  }
}
