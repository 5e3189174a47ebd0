/*
 * Binds a TimeViewHolder's meal-time type text view by id from its item view and nulls it in
 * unbind, acting as that holder's ButterKnife Unbinder.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TableDateListPanelAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private TableDateListPanelAdapter.TimeViewHolder target;

  @UiThread
  public TableDateListPanelAdapter$TimeViewHolder_ViewBinding(
      TableDateListPanelAdapter.TimeViewHolder target, View source) {
    this.target = target;

    target.tvMealtimeType = Utils.findRequiredViewAsType(source, R.id.tv_mealtime_type, "field 'tvMealtimeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableDateListPanelAdapter.TimeViewHolder target = this.target;
    // target is nulled before the field, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMealtimeType = null;
  }
}
