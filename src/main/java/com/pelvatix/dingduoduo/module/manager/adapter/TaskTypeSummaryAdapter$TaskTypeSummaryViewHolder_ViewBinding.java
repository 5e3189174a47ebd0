package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

/**
 * ButterKnife.bind finds this class by the holder's binary name plus "_ViewBinding". Renaming
 * either class breaks binding.
 */
public class TaskTypeSummaryAdapter$TaskTypeSummaryViewHolder_ViewBinding implements Unbinder {

    private TaskTypeSummaryAdapter.TaskTypeSummaryViewHolder target;

    @UiThread
    public TaskTypeSummaryAdapter$TaskTypeSummaryViewHolder_ViewBinding(
            TaskTypeSummaryAdapter.TaskTypeSummaryViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the item view or has a different view
        // type. The string names the field in that error.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
        target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
        target.tvConfirmNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirm_number, "field 'tvConfirmNumber'", TextView.class);
        target.tvFinishNumber = Utils.findRequiredViewAsType(source, R.id.tv_finish_number, "field 'tvFinishNumber'", TextView.class);
        target.tvFinishPercent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tvFinishPercent'", TextView.class);
        // iv_to_detail must be an ImageView, because the adapter toggles its visibility per row.
        target.ivToDetail = Utils.findRequiredViewAsType(source, R.id.iv_to_detail, "field 'ivToDetail'", ImageView.class);
        target.tvSuccessNumber = Utils.findRequiredViewAsType(source, R.id.tv_success_number, "field 'tvSuccessNumber'", TextView.class);
        target.tvFailNumber = Utils.findRequiredViewAsType(source, R.id.tv_fail_number, "field 'tvFailNumber'", TextView.class);
        target.tvSuccessPercent = Utils.findRequiredViewAsType(source, R.id.tv_success_percent, "field 'tvSuccessPercent'", TextView.class);
        target.tvFailPercent = Utils.findRequiredViewAsType(source, R.id.tv_fail_percent, "field 'tvFailPercent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskTypeSummaryAdapter.TaskTypeSummaryViewHolder target = this.target;
        // Unbinding twice throws. target is nulled before the fields, so only the first call gets
        // through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to its views.
        target.llItem = null;
        target.tvTaskType = null;
        target.tvTaskNumber = null;
        target.tvConfirmNumber = null;
        target.tvFinishNumber = null;
        target.tvFinishPercent = null;
        target.ivToDetail = null;
        target.tvSuccessNumber = null;
        target.tvFailNumber = null;
        target.tvSuccessPercent = null;
        target.tvFailPercent = null;
    }
}
