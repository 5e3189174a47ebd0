/*
 * Callbacks for deleting, confirming or executing a given task, with one method per action.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

import com.pelvatix.data.model.manage.TaskModel;

public interface OnTaskClickListener {

    void onDeleteClick(TaskModel taskModel);

    void onConfirmClick(TaskModel taskModel);

    void onExecuteClick(TaskModel taskModel);
}
