/*
 * Binds a PlaceTypeViewHolder's place type name TextView from its item view and releases it on
 * unbind.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PlaceListPanelAdapter$PlaceTypeViewHolder_ViewBinding implements Unbinder {
  private PlaceListPanelAdapter.PlaceTypeViewHolder target;

  @UiThread
  public PlaceListPanelAdapter$PlaceTypeViewHolder_ViewBinding(PlaceListPanelAdapter.PlaceTypeViewHolder target,
      View source) {
    this.target = target;

    target.tvPlaceTypeName = Utils.findRequiredViewAsType(source, R.id.tv_place_type_name, "field 'tvPlaceTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceListPanelAdapter.PlaceTypeViewHolder target = this.target;
    // Clearing target before the field marks the binder as used, so calling unbind twice throws
    // instead of nulling the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlaceTypeName = null;
  }
}
