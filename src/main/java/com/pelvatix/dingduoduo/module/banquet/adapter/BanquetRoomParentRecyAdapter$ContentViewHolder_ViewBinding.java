/*
 * Binds the time-slot row holder of the parent list to its views: the time label, the delete and
 * modify icons, the nested room RecyclerView and the occupy button. Each id is looked up in the
 * row with findRequiredViewAsType, which fails with the quoted field name if the view is absent or
 * of the wrong type. unbind clears the target and all five fields, and throws
 * IllegalStateException on a second call.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetRoomParentRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetRoomParentRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetRoomParentRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetRoomParentRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvRoomTime = Utils.findRequiredViewAsType(source, R.id.tv_room_time, "field 'tvRoomTime'", TextView.class);
    target.ivDeleteRoom = Utils.findRequiredViewAsType(source, R.id.iv_delete_room, "field 'ivDeleteRoom'", ImageView.class);
    target.ivModifyRoom = Utils.findRequiredViewAsType(source, R.id.iv_modify_room, "field 'ivModifyRoom'", ImageView.class);
    // The holder attaches the child room adapter to this nested list right after binding, so the
    // list must be found here.
    target.rvRoomChildList = Utils.findRequiredViewAsType(source, R.id.rv_room_child_list, "field 'rvRoomChildList'", RecyclerView.class);
    target.btnOccupy = Utils.findRequiredViewAsType(source, R.id.btn_occupy, "field 'btnOccupy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetRoomParentRecyAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.tvRoomTime = null;
    target.ivDeleteRoom = null;
    target.ivModifyRoom = null;
    target.rvRoomChildList = null;
    target.btnOccupy = null;
  }
}
