/*
 * Connects the eleven views of a place-demand row to its view holder and releases them on unbind.
 * The constructor looks up each id in the inflated row and checks ten of the views against their
 * declared widget class. It takes the top line as a plain View, and a missing id makes it fail.
 * unbind first checks that it has not already run, then drops all eleven references.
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

public class PlaceTaskPlaceDemandRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PlaceTaskPlaceDemandRecyAdapter.MyViewHolder target;

  @UiThread
  public PlaceTaskPlaceDemandRecyAdapter$MyViewHolder_ViewBinding(
      PlaceTaskPlaceDemandRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
    target.tvSubjects = Utils.findRequiredViewAsType(source, R.id.tv_subjects, "field 'tvSubjects'", TextView.class);
    target.tvPlaceRemark = Utils.findRequiredViewAsType(source, R.id.tv_place_remark, "field 'tvPlaceRemark'", TextView.class);
    target.tvFoodRemark = Utils.findRequiredViewAsType(source, R.id.tv_food_remark, "field 'tvFoodRemark'", TextView.class);
    target.tvRoomRemark = Utils.findRequiredViewAsType(source, R.id.tv_room_remark, "field 'tvRoomRemark'", TextView.class);
    target.tvRequirements = Utils.findRequiredViewAsType(source, R.id.tv_requirements, "field 'tvRequirements'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    // Only the id is required here, so any view type is accepted.
    target.viewLineTop = Utils.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceTaskPlaceDemandRecyAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvDate = null;
    target.tvPlaceName = null;
    target.tvPeoples = null;
    target.tvSubjects = null;
    target.tvPlaceRemark = null;
    target.tvFoodRemark = null;
    target.tvRoomRemark = null;
    target.tvRequirements = null;
    target.tvDeposit = null;
    target.viewLineTop = null;
  }
}
