/*
 * Connects each view field of a GrabListRecyAdapter.ContentViewHolder to its child view in the row
 * layout, and clears those fields again on unbind. The constructor looks up all seven views by
 * resource id under source and casts each one to its field's type. unbind can succeed only once
 * for each instance.
 */
package com.pelvatix.dingduoduo.module.grab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class GrabListRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GrabListRecyAdapter.ContentViewHolder target;

  @UiThread
  public GrabListRecyAdapter$ContentViewHolder_ViewBinding(
      GrabListRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // If the id is not found, or the view has another type, Utils.findRequiredViewAsType throws an
    // exception whose message names the field. A layout that drops one of these views therefore
    // fails when the holder is created, not later when a row is bound.
    target.tvDateAndPeople = Utils.findRequiredViewAsType(source, R.id.tv_date_and_people, "field 'tvDateAndPeople'", TextView.class);
    target.ivIconVenue = Utils.findRequiredViewAsType(source, R.id.iv_icon_venue, "field 'ivIconVenue'", ImageView.class);
    target.ivIconFood = Utils.findRequiredViewAsType(source, R.id.iv_icon_food, "field 'ivIconFood'", ImageView.class);
    target.ivIconRoom = Utils.findRequiredViewAsType(source, R.id.iv_icon_room, "field 'ivIconRoom'", ImageView.class);
    target.tvGrabTag = Utils.findRequiredViewAsType(source, R.id.tv_grab_tag, "field 'tvGrabTag'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabListRecyAdapter.ContentViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
    target.tvDateAndPeople = null;
    target.ivIconVenue = null;
    target.ivIconFood = null;
    target.ivIconRoom = null;
    target.tvGrabTag = null;
    target.tvTheme = null;
    target.tvRequirement = null;
  }
}
