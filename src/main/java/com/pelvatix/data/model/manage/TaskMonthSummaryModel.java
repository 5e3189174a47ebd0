/*
 * Describes a month-level response whose payload pairs the daily rows from
 * TaskMonthDaySummaryModel with one aggregate MonthSummaryModel. Because the daily row type is
 * reused, both responses share the same row fields.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * 任务管理月份汇总统计
 */

public class TaskMonthSummaryModel extends BaseResponse<TaskMonthSummaryModel.Data> {

    @lombok.Data
    public static class Data {
        private List<TaskMonthDaySummaryModel.TaskDaySummaryModel> resModels;
        private TaskMonthSummaryModel.MonthSummaryModel sumModel;
    }

    /**
     * Most figures appear twice, once with a sum prefix and once without, and sumAllTaskCount and
     * sumTaskCount are kept as separate totals; Lombok generates the accessors.
     */
    @lombok.Data
    public static class MonthSummaryModel {
        private int sumAllTaskCount;//总任务数量
        private int sumCompletionRate;//全部完成率
        private String sumCompletionRateStr;//全部完成率（百分比）
        private int sumConfirmedTaskCount;//已确认任务数量
        private int sumFinishedTaskCount;//已完成任务数量
        private int sumTaskCount;//任务数量

        private int completionRate;//完成率
        private String completionRateStr;//完成率（百分比）
        private int confirmedTaskCount;//已确认任务数量
        private int finishedTaskCount;//已完成任务数量

        /**
         * As in the daily rows, execution rates are double and completion rates int, each paired
         * with a percentage string.
         */
        private double sumExecFailRate;//全部不执行率
        private String sumExecFailRateStr;//全部不执行率（百分比）
        private double sumExecSuccessRate;//全部执行率
        private String sumExecSuccessRateStr;//全部执行率（百分比）
        private int sumFailTaskCount;//全部不执行任务数
        private int sumSuccessTaskCount;//全部执行任务数

        private double execFailRate;//不执行率
        private String execFailRateStr;//不执行率（百分比）
        private double execSuccessRate;//执行率
        private String execSuccessRateStr;//执行率（百分比）
        private int failTaskCount;//不执行任务数
        private int successTaskCount;//执行任务数
    }


}
