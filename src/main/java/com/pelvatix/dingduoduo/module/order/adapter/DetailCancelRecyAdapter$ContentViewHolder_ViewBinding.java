/*
 * Looks up the four views of one cancel-list row under the row's root view and assigns them to the
 * holder's fields; unbind clears those fields again. Only a constructor with an explicit source
 * view exists.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class DetailCancelRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private DetailCancelRecyAdapter.ContentViewHolder target;

    @UiThread
    public DetailCancelRecyAdapter$ContentViewHolder_ViewBinding(DetailCancelRecyAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or if the view is not of the given class.
        target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
        target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
        target.ivTableStatusBack = Utils.findRequiredViewAsType(source, R.id.iv_table_status_back, "field 'ivTableStatusBack'", ImageView.class);
        target.ivTableStatus = Utils.findRequiredViewAsType(source, R.id.iv_table_status, "field 'ivTableStatus'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailCancelRecyAdapter.ContentViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTableName = null;
        target.tvPersonNum = null;
        target.ivTableStatusBack = null;
        target.ivTableStatus = null;
    }
}
