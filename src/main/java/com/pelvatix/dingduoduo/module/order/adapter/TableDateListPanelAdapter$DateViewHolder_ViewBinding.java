/*
 * Looks up the date header cell's container and text view by id in the holder's item view and
 * stores them in the DateViewHolder, then nulls them again in unbind, acting as the ButterKnife
 * Unbinder for that holder.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TableDateListPanelAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private TableDateListPanelAdapter.DateViewHolder target;

  @UiThread
  public TableDateListPanelAdapter$DateViewHolder_ViewBinding(
      TableDateListPanelAdapter.DateViewHolder target, View source) {
    this.target = target;

    target.rlMealtimeDate = Utils.findRequiredViewAsType(source, R.id.rl_mealtime_date, "field 'rlMealtimeDate'", RelativeLayout.class);
    target.tvMealtimeDate = Utils.findRequiredViewAsType(source, R.id.tv_mealtime_date, "field 'tvMealtimeDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableDateListPanelAdapter.DateViewHolder target = this.target;
    // A second unbind throws here, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMealtimeDate = null;
    target.tvMealtimeDate = null;
  }
}
