/*
 * Contract, beyond BaseView, that supplies a Context and receives confirmed and executed TaskModel
 * instances and a TaskListModel, matching three of HomeTaskView's methods.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.TaskListModel;
import com.pelvatix.data.model.manage.TaskModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface WorkerTaskDetailView extends BaseView {

    Context getContext();

    void onConfirmTask(TaskModel model);

    void onExecuteTask(TaskModel model);

    void onTaskList(TaskListModel taskListModel);

}
