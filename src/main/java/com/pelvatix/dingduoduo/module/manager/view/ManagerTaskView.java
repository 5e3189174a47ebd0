/*
 * Contract, beyond BaseView, that supplies a Context and receives two separate summary models, one
 * TaskMonthSummaryModel and one WorkerMonthSummaryModel.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.TaskMonthSummaryModel;
import com.pelvatix.data.model.manage.WorkerMonthSummaryModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface ManagerTaskView extends BaseView {

    Context getContext();

    void onTaskMonthSummary(TaskMonthSummaryModel model);

    void onWorkerMonthSummary(WorkerMonthSummaryModel model);

}
