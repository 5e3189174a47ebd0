/*
 * Binds the holder's tvTaskType field to the TextView with id tv_task_type inside the given source
 * view, and nulls that field again in unbind. The constructor does the lookup at once, so the view
 * must already be inflated when the binding is built.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TaskTypeStatusAdapter$TaskTypeViewHolder_ViewBinding implements Unbinder {

    private TaskTypeStatusAdapter.TaskTypeViewHolder target;

    @UiThread
    public TaskTypeStatusAdapter$TaskTypeViewHolder_ViewBinding(TaskTypeStatusAdapter.TaskTypeViewHolder target,
                                                                View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has another view type, and the
        // quoted field name is used in that error.
        target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskTypeStatusAdapter.TaskTypeViewHolder target = this.target;
        // Clearing target first makes unbind single-use: a second call throws instead of touching
        // the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTaskType = null;
    }
}
