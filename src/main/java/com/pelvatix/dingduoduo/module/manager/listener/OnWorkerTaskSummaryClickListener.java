/*
 * Click callback giving the clicked view and one worker entry from a worker month summary model.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

import android.view.View;

import com.pelvatix.data.model.manage.WorkerMonthSummaryModel;

public interface OnWorkerTaskSummaryClickListener {
    void onClick(View view, WorkerMonthSummaryModel.WorkerSummaryModel workerSummaryModel);

}
