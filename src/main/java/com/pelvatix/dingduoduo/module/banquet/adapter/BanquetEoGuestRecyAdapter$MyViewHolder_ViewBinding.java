/*
 * Binds a guest row holder's title, message and phone text views and its divider to views in the
 * inflated row, and clears them on unbind. A second unbind throws IllegalStateException.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetEoGuestRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private BanquetEoGuestRecyAdapter.MyViewHolder target;

    @UiThread
    public BanquetEoGuestRecyAdapter$MyViewHolder_ViewBinding(BanquetEoGuestRecyAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each typed lookup throws if the row has no view with this id or the view is not a
        // TextView.
        target.tvGuestTitle = Utils.findRequiredViewAsType(source, R.id.tv_guest_title, "field 'tvGuestTitle'", TextView.class);
        target.tvGuestMsg = Utils.findRequiredViewAsType(source, R.id.tv_guest_msg, "field 'tvGuestMsg'", TextView.class);
        target.tvGuestPhone = Utils.findRequiredViewAsType(source, R.id.tv_guest_phone, "field 'tvGuestPhone'", TextView.class);
        // The divider is looked up without a type check, so any View with this id is accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BanquetEoGuestRecyAdapter.MyViewHolder target = this.target;
        // The first unbind nulls target, so this check turns any repeat call into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGuestTitle = null;
        target.tvGuestMsg = null;
        target.tvGuestPhone = null;
        target.viewLine = null;
    }
}
