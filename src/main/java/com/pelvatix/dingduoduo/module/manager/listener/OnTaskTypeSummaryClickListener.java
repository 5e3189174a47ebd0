/*
 * Click callback giving the clicked view and one day-summary entry from a task month summary
 * model.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

import android.view.View;

import com.pelvatix.data.model.manage.TaskMonthDaySummaryModel;

public interface OnTaskTypeSummaryClickListener {
    void onClick(View view, TaskMonthDaySummaryModel.TaskDaySummaryModel daySummaryModel);
}
