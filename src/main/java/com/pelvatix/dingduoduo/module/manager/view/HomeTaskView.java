/*
 * Contract, beyond BaseView, that supplies a Context and receives task results: confirmed, deleted
 * and executed TaskModel instances, a full TaskListModel, executor entries and finish-rate
 * entries.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.data.model.manage.TaskListModel;
import com.pelvatix.data.model.manage.TaskModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface HomeTaskView extends BaseView {

    Context getContext();

    /**
     * WorkerTaskDetailView declares onConfirmTask, onExecuteTask and onTaskList with identical
     * signatures, so one class can implement both interfaces with a single method each.
     */
    void onConfirmTask(TaskModel model);

    void onDeleteTask(TaskModel model);

    void onExcutorList(List<StoreUserServiceListModel.StoreUserServiceModel> items);

    void onTaskFinishRateList(List<TaskFinishRateListModel.TaskFinishRateModel> items);

    void onExecuteTask(TaskModel model);

    void onTaskList(TaskListModel taskListModel);

}
