/*
 * Binds a DateViewHolder's date TextView to the view with id tv_mealtime_date in the holder's item
 * view, and clears it again in unbind. Unbind nulls the stored holder reference before the field.
 * A second unbind call therefore finds target null and throws IllegalStateException.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PlaceListPanelAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private PlaceListPanelAdapter.DateViewHolder target;

  @UiThread
  public PlaceListPanelAdapter$DateViewHolder_ViewBinding(PlaceListPanelAdapter.DateViewHolder target, View source) {
    this.target = target;

    target.tvMealtimeDate = Utils.findRequiredViewAsType(source, R.id.tv_mealtime_date, "field 'tvMealtimeDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceListPanelAdapter.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMealtimeDate = null;
  }
}
