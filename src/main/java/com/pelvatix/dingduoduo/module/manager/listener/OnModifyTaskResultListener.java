/*
 * Callback carrying a task, its new result text and a reason id.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

import com.pelvatix.data.model.manage.TaskModel;

public interface  OnModifyTaskResultListener {
    void onClick(TaskModel taskModel, String resultContent, int reasonId);
}
