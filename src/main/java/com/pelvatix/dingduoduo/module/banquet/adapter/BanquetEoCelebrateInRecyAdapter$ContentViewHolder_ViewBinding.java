/*
 * Binds the three text views of a celebration-item row holder to the views inside the inflated
 * row, then releases them again. The constructor fills the holder's fields, and unbind clears them
 * and may run only once.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetEoCelebrateInRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private BanquetEoCelebrateInRecyAdapter.ContentViewHolder target;

    @UiThread
    public BanquetEoCelebrateInRecyAdapter$ContentViewHolder_ViewBinding(BanquetEoCelebrateInRecyAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the row has no view with
        // this id or the view has another type.
        target.tvCelebrateName = Utils.findRequiredViewAsType(source, R.id.tv_celebrate_name, "field 'tvCelebrateName'", TextView.class);
        target.tvCelebrateCount = Utils.findRequiredViewAsType(source, R.id.tv_celebrate_count, "field 'tvCelebrateCount'", TextView.class);
        target.tvCelebrateRemark = Utils.findRequiredViewAsType(source, R.id.tv_celebrate_remark, "field 'tvCelebrateRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BanquetEoCelebrateInRecyAdapter.ContentViewHolder target = this.target;
        // A second unbind fails here because the first call already nulled target; nulling it
        // before the fields are cleared marks the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCelebrateName = null;
        target.tvCelebrateCount = null;
        target.tvCelebrateRemark = null;
    }
}
