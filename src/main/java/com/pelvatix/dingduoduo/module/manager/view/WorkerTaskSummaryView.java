/*
 * Contract, beyond BaseView, that supplies a Context and receives year, month-day and finish-rate
 * task summaries plus executor entries.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.data.model.manage.TaskMonthDaySummaryModel;
import com.pelvatix.data.model.manage.TaskYearSummaryModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface WorkerTaskSummaryView extends BaseView {

    Context getContext();

    /**
     * The year summary arrives as month entries and the month-day summary below as day entries,
     * both as nested model types.
     */
    void onTaskYearSummary(List<TaskYearSummaryModel.TaskMonthSummaryModel> items);

    void onTaskMonthDaySummary(List<TaskMonthDaySummaryModel.TaskDaySummaryModel> items);

    /**
     * These two signatures are identical to HomeTaskView's, so one class can serve both
     * interfaces.
     */
    void onTaskFinishRateList(List<TaskFinishRateListModel.TaskFinishRateModel> items);

    void onExcutorList(List<StoreUserServiceListModel.StoreUserServiceModel> items);

}
