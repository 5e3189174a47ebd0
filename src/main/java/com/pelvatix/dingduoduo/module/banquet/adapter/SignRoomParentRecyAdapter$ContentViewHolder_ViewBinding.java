/*
 * Generated view binding for the date-group row holder: the constructor looks up the date label
 * and nested room list in the inflated row and stores them on the holder. unbind() clears those
 * references, and the first call also drops the held target.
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

public class SignRoomParentRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SignRoomParentRecyAdapter.ContentViewHolder target;

  @UiThread
  public SignRoomParentRecyAdapter$ContentViewHolder_ViewBinding(
      SignRoomParentRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view is not of the given
    // class, so a layout edit that renames either id fails at bind time.
    target.tvRoomOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_room_order_date, "field 'tvRoomOrderDate'", TextView.class);
    target.rvSignRoomList = Utils.findRequiredViewAsType(source, R.id.rv_sign_room_list, "field 'rvSignRoomList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRoomParentRecyAdapter.ContentViewHolder target = this.target;
    // A second unbind finds target already nulled and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so the binding no longer
    // keeps the holder reachable.
    this.target = null;

    target.tvRoomOrderDate = null;
    target.rvSignRoomList = null;
  }
}
