/*
 * Connects a SignRoomChildRecyAdapter.ContentViewHolder to its room-name and room-remark text
 * views, found by id under the row view. A view that is missing or has the wrong type makes the
 * constructor throw. unbind nulls both fields and the stored target, and a second call throws.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class SignRoomChildRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SignRoomChildRecyAdapter.ContentViewHolder target;

  @UiThread
  public SignRoomChildRecyAdapter$ContentViewHolder_ViewBinding(SignRoomChildRecyAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomRemark = Utils.findRequiredViewAsType(source, R.id.tv_room_remark, "field 'tvRoomRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRoomChildRecyAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomName = null;
    target.tvRoomRemark = null;
  }
}
