/*
 * Binds a time-period row holder's range text, nested item list and divider to views in the
 * inflated row, and clears them on unbind. The constructor fills the holder's fields, and a second
 * unbind throws.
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

public class BanquetEoCelebrateOutRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private BanquetEoCelebrateOutRecyAdapter.ContentViewHolder target;

    @UiThread
    public BanquetEoCelebrateOutRecyAdapter$ContentViewHolder_ViewBinding(BanquetEoCelebrateOutRecyAdapter.ContentViewHolder target, View source) {
        this.target = target;

        target.tvCelebrateTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_celebrate_time_range, "field 'tvCelebrateTimeRange'", TextView.class);
        // The cast to RecyclerView is checked, so a row whose view with this id is of another type
        // fails at bind time.
        target.rvCelebrateList = Utils.findRequiredViewAsType(source, R.id.rv_celebrate_list, "field 'rvCelebrateList'", RecyclerView.class);
        // findRequiredView does no type check, so any view with this id is accepted as the
        // divider.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BanquetEoCelebrateOutRecyAdapter.ContentViewHolder target = this.target;
        // The first unbind nulls target, so any later call stops here with an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCelebrateTimeRange = null;
        target.rvCelebrateList = null;
        target.viewLine = null;
    }
}
