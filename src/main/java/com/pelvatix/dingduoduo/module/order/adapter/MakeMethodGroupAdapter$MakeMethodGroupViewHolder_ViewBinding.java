/*
 * Binds the three views of one make-method group row onto a MakeMethodGroupViewHolder's fields and
 * clears them again. The constructor must run before unbind, and unbind may run only once per
 * binding.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MakeMethodGroupAdapter$MakeMethodGroupViewHolder_ViewBinding implements Unbinder {
    private MakeMethodGroupAdapter.MakeMethodGroupViewHolder target;

    /**
     * Looks up each view under source by its id. A missing id or a view of the wrong type throws
     * here, and the error message names the quoted field.
     */
    @UiThread
    public MakeMethodGroupAdapter$MakeMethodGroupViewHolder_ViewBinding(MakeMethodGroupAdapter.MakeMethodGroupViewHolder target, View source) {
        this.target = target;

        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.viewLeftLine = Utils.findRequiredView(source, R.id.view_left_line, "field 'viewLeftLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeMethodGroupAdapter.MakeMethodGroupViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding must be paired
        // with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.rlContainer = null;
        target.tvGroupName = null;
        target.viewLeftLine = null;
    }
}
