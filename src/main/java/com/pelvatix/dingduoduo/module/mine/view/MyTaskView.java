/*
 * Receives three task statistics results: month summaries for a year, day summaries within a
 * month, and a list of finish rates. getContext supplies an Android Context. Each callback takes a
 * plain list with no paging info.
 */
package com.pelvatix.dingduoduo.module.mine.view;

import android.content.Context;

import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.data.model.manage.TaskMonthDaySummaryModel;
import com.pelvatix.data.model.manage.TaskYearSummaryModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface MyTaskView extends BaseView {
    Context getContext();

    void onTaskYearSummary(List<TaskYearSummaryModel.TaskMonthSummaryModel> taskMonthList);

    void onTaskMonthDaySummary(List<TaskMonthDaySummaryModel.TaskDaySummaryModel> taskDayList);

    void onTaskFinishRateList(List<TaskFinishRateListModel.TaskFinishRateModel> finishList);

}
