/*
 * Looks up the ten views of a worker summary row inside the source view and assigns each to the
 * matching WorkerTaskSummaryViewHolder field: the row container, the rank, initial and name texts,
 * three count texts, the progress bar, and the success and fail texts. Every lookup uses
 * findRequiredViewAsType, so the layout must contain each id with the stated view type, or
 * construction fails, with the quoted field name used in that error. unbind reverses the
 * assignments by nulling every field.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class WorkerTaskSummaryAdapter$WorkerTaskSummaryViewHolder_ViewBinding implements Unbinder {

    private WorkerTaskSummaryAdapter.WorkerTaskSummaryViewHolder target;

    @UiThread
    public WorkerTaskSummaryAdapter$WorkerTaskSummaryViewHolder_ViewBinding(
            WorkerTaskSummaryAdapter.WorkerTaskSummaryViewHolder target, View source) {
        this.target = target;

        // clItem is the row container; the holder attaches its click listener to this view, so it
        // must be assigned before that listener is set.
        target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
        target.tvConfirmNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirm_number, "field 'tvConfirmNumber'", TextView.class);
        target.tvFinishNumber = Utils.findRequiredViewAsType(source, R.id.tv_finish_number, "field 'tvFinishNumber'", TextView.class);
        target.pbFinishPercent = Utils.findRequiredViewAsType(source, R.id.pb_finish_percent, "field 'pbFinishPercent'", ProgressBar.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
        target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkerTaskSummaryAdapter.WorkerTaskSummaryViewHolder target = this.target;
        // target is cleared before the fields are nulled, so unbind works once and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clItem = null;
        target.tvNo = null;
        target.tvLetter = null;
        target.tvName = null;
        target.tvTaskNumber = null;
        target.tvConfirmNumber = null;
        target.tvFinishNumber = null;
        target.pbFinishPercent = null;
        target.tvSuccess = null;
        target.tvFail = null;
    }
}
