/*
 * Connects the department row holder to its single text view. The constructor looks it up by id,
 * throwing if it is missing or not a TextView; unbind nulls it and clears the target, so a second
 * call throws.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PlaceTaskDepartmentRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private PlaceTaskDepartmentRecyAdapter.ContentViewHolder target;

    @UiThread
    public PlaceTaskDepartmentRecyAdapter$ContentViewHolder_ViewBinding(PlaceTaskDepartmentRecyAdapter.ContentViewHolder target, View source) {
        this.target = target;

        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaceTaskDepartmentRecyAdapter.ContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDepartment = null;
    }
}
