/*
 * Binds the five views of a room row (checkbox, type, count, reference price, bed type and area)
 * to the fields of its view holder. The constructor finds and casts each view by id. unbind sets
 * every field to null exactly once and throws if the bindings were already cleared.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetRoomAddRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetRoomAddRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetRoomAddRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetRoomAddRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Fails at construction if the layout lacks this id or holds a view that is not a CheckBox.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tvRoomType'", TextView.class);
    target.tvRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_room_count, "field 'tvRoomCount'", TextView.class);
    target.tvRoomReferenceMoney = Utils.findRequiredViewAsType(source, R.id.tv_room_reference_money, "field 'tvRoomReferenceMoney'", TextView.class);
    target.tvRoomBedTypeArea = Utils.findRequiredViewAsType(source, R.id.tv_room_bed_type_area, "field 'tvRoomBedTypeArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetRoomAddRecyAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw rather than repeat the clearing.
    this.target = null;

    target.cbSelect = null;
    target.tvRoomType = null;
    target.tvRoomCount = null;
    target.tvRoomReferenceMoney = null;
    target.tvRoomBedTypeArea = null;
  }
}
