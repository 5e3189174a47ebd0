/*
 * Wires the views of one outer room-time row into its holder's fields and clears them again. The
 * constructor looks up each required view by id under the row's root view and stores it on the
 * holder. unbind nulls every field and the stored holder, so it may be called only once.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetEoRoomOutRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetEoRoomOutRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetEoRoomOutRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetEoRoomOutRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvRoomTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_room_time_range, "field 'tvRoomTimeRange'", TextView.class);
    target.rvRoomList = Utils.findRequiredViewAsType(source, R.id.rv_room_list, "field 'rvRoomList'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetEoRoomOutRecyAdapter.ContentViewHolder target = this.target;
    // A second unbind finds the target already null and fails here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomTimeRange = null;
    target.rvRoomList = null;
    target.viewLine = null;
  }
}
