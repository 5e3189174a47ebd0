/*
 * Binds the single check box of a make-method item row to its view holder field and releases it on
 * unbind, which may be called only once per binding.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MakeMethodItmeAdapter$MakeMethodItemViewHolder_ViewBinding implements Unbinder {
    private MakeMethodItmeAdapter.MakeMethodItemViewHolder target;

    /**
     * Throws if source has no view with the check box id or if that view is not a CheckBox; the
     * message names the field.
     */
    @UiThread
    public MakeMethodItmeAdapter$MakeMethodItemViewHolder_ViewBinding(MakeMethodItmeAdapter.MakeMethodItemViewHolder target, View source) {
        this.target = target;

        target.cbMakeMethod = Utils.findRequiredViewAsType(source, R.id.cb_make_method, "field 'cbMakeMethod'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeMethodItmeAdapter.MakeMethodItemViewHolder target = this.target;
        // Throwing on a second call keeps bind and unbind paired one to one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbMakeMethod = null;
    }
}
