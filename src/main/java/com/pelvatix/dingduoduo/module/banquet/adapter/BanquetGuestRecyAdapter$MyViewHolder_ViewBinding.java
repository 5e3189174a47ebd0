/*
 * Wires a guest row's views into BanquetGuestRecyAdapter.MyViewHolder and later releases them. The
 * constructor finds each view in the inflated row by its ID and stores it in the holder's fields.
 * unbind clears those fields again, and it may run only once because the first call drops the
 * stored target.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetGuestRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BanquetGuestRecyAdapter.MyViewHolder target;

  @UiThread
  public BanquetGuestRecyAdapter$MyViewHolder_ViewBinding(BanquetGuestRecyAdapter.MyViewHolder target,
                                                          View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the ID or the view
    // has another type, so the layout and the holder fields must stay in step.
    target.tvGuestTitle = Utils.findRequiredViewAsType(source, R.id.tv_guest_title, "field 'tvGuestTitle'", TextView.class);
    target.tvGuestMsg = Utils.findRequiredViewAsType(source, R.id.tv_guest_msg, "field 'tvGuestMsg'", TextView.class);
    target.tvGuestPhone = Utils.findRequiredViewAsType(source, R.id.tv_guest_phone, "field 'tvGuestPhone'", TextView.class);
    target.tvModifyGuest = Utils.findRequiredViewAsType(source, R.id.tv_modify_guest, "field 'tvModifyGuest'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetGuestRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuestTitle = null;
    target.tvGuestMsg = null;
    target.tvGuestPhone = null;
    target.tvModifyGuest = null;
    target.viewLine = null;
  }
}
