/*
 * Attaches the three TextViews of a room row to BanquetEoRoomInRecyAdapter's ContentViewHolder and
 * detaches them on unbind, which may run only once.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetEoRoomInRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetEoRoomInRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetEoRoomInRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetEoRoomInRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Fails when the holder is created if the row layout lacks one of these ids or the view is not
    // a TextView.
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_room_count, "field 'tvRoomCount'", TextView.class);
    target.tvRoomRemark = Utils.findRequiredViewAsType(source, R.id.tv_room_remark, "field 'tvRoomRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetEoRoomInRecyAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so any later unbind throws at the check above.
    this.target = null;

    target.tvRoomName = null;
    target.tvRoomCount = null;
    target.tvRoomRemark = null;
  }
}
