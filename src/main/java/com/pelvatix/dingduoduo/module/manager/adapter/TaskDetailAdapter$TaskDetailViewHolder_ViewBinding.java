/*
 * Connects each view field of a task-detail row holder to the view with the matching id under a
 * root view, and later clears those fields again. The constructor looks up every id with
 * Utils.findRequiredViewAsType, which throws if the id is missing or the view has a different
 * type. A layout change that drops or retypes one of these views therefore fails as soon as the
 * row is bound, not when the field is first used. unbind may run only once: a second call throws
 * instead of silently doing nothing.
 */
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
import com.pelvatix.dingduoduo.base.ui.view.ExpandTextView;

public class TaskDetailAdapter$TaskDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are being filled; it is non-null from construction until unbind, and null
   * afterwards means the bindings are cleared.
   */
  private TaskDetailAdapter.TaskDetailViewHolder target;

  /**
   * Receives the holder and the root view of its row. Each lookup's description string names the
   * field in the error message raised when that lookup fails.
   */
  @UiThread
  public TaskDetailAdapter$TaskDetailViewHolder_ViewBinding(
      TaskDetailAdapter.TaskDetailViewHolder target, View source) {
    this.target = target;

    target.ivTaskNoConfirm = Utils.findRequiredViewAsType(source, R.id.iv_task_no_confirm, "field 'ivTaskNoConfirm'", ImageView.class);
    target.tvTaskNameValue = Utils.findRequiredViewAsType(source, R.id.tv_task_name_value, "field 'tvTaskNameValue'", TextView.class);
    target.ivTaskConfirm = Utils.findRequiredViewAsType(source, R.id.iv_task_confirm, "field 'ivTaskConfirm'", ImageView.class);
    target.ivTaskFinish = Utils.findRequiredViewAsType(source, R.id.iv_task_finish, "field 'ivTaskFinish'", ImageView.class);
    target.tvTaskTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_task_type_value, "field 'tvTaskTypeValue'", TextView.class);
    // The content view is requested as ExpandTextView, so the layout must declare that class under
    // this id; a plain TextView there would fail the type check.
    target.tvTaskContentValue = Utils.findRequiredViewAsType(source, R.id.tv_task_content_value, "field 'tvTaskContentValue'", ExpandTextView.class);
    target.tvExecutorValue = Utils.findRequiredViewAsType(source, R.id.tv_executor_value, "field 'tvExecutorValue'", TextView.class);
    target.tvTaskFromValue = Utils.findRequiredViewAsType(source, R.id.tv_task_from_value, "field 'tvTaskFromValue'", TextView.class);
    target.tvExecuteDateValue = Utils.findRequiredViewAsType(source, R.id.tv_execute_date_value, "field 'tvExecuteDateValue'", TextView.class);
    target.tvExecuteResultKey = Utils.findRequiredViewAsType(source, R.id.tv_execute_result_key, "field 'tvExecuteResultKey'", TextView.class);
    target.tvExecuteResultValue = Utils.findRequiredViewAsType(source, R.id.tv_execute_result_value, "field 'tvExecuteResultValue'", TextView.class);
    target.tvInputTimeKey = Utils.findRequiredViewAsType(source, R.id.tv_input_time_key, "field 'tvInputTimeKey'", TextView.class);
    target.tvInputTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_input_time_value, "field 'tvInputTimeValue'", TextView.class);
    target.tvCreateDateValue = Utils.findRequiredViewAsType(source, R.id.tv_create_date_value, "field 'tvCreateDateValue'", TextView.class);
    target.llTaskButton = Utils.findRequiredViewAsType(source, R.id.ll_task_button, "field 'llTaskButton'", LinearLayout.class);
    target.ivTaskButton = Utils.findRequiredViewAsType(source, R.id.iv_task_button, "field 'ivTaskButton'", ImageView.class);
    target.tvTaskButton = Utils.findRequiredViewAsType(source, R.id.tv_task_button, "field 'tvTaskButton'", TextView.class);
    target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_no_more_data, "field 'llNoMoreData'", LinearLayout.class);
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailAdapter.TaskDetailViewHolder target = this.target;
    // Rejects a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before its fields, so any later call reaches the guard above
    // even if this one stopped partway.
    this.target = null;

    // Each field is nulled so the holder no longer references the row's views through these fields
    // after unbinding.
    target.ivTaskNoConfirm = null;
    target.tvTaskNameValue = null;
    target.ivTaskConfirm = null;
    target.ivTaskFinish = null;
    target.tvTaskTypeValue = null;
    target.tvTaskContentValue = null;
    target.tvExecutorValue = null;
    target.tvTaskFromValue = null;
    target.tvExecuteDateValue = null;
    target.tvExecuteResultKey = null;
    target.tvExecuteResultValue = null;
    target.tvInputTimeKey = null;
    target.tvInputTimeValue = null;
    target.tvCreateDateValue = null;
    target.llTaskButton = null;
    target.ivTaskButton = null;
    target.tvTaskButton = null;
    target.llNoMoreData = null;
    target.tvFail = null;
    target.tvSuccess = null;
  }
}
