/*
 * Looks up a TimeViewHolder's start-time and end-time TextViews in its item view and clears both
 * in unbind.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PlaceListPanelAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private PlaceListPanelAdapter.TimeViewHolder target;

  @UiThread
  public PlaceListPanelAdapter$TimeViewHolder_ViewBinding(PlaceListPanelAdapter.TimeViewHolder target, View source) {
    this.target = target;

    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceListPanelAdapter.TimeViewHolder target = this.target;
    // A null target means unbind has already run, so the repeat call throws IllegalStateException
    // and leaves the holder untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
