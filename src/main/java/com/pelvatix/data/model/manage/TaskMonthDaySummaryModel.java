/*
 * Describes a response whose payload is a list of daily summary rows for one month, built on the
 * generic BaseResponse with the nested Data class as its body. Each row carries counts and rates
 * for one task type.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * 任务管理月度按日汇总统计
 */

public class TaskMonthDaySummaryModel extends BaseResponse<TaskMonthDaySummaryModel.Data> {
    /**
     * Payload holder; Lombok generates getters, setters, equals, hashCode and toString for the
     * resModels list.
     */
    @lombok.Data
    public static class Data {
        /**
         * resModels : [{"completionRate":0,"completionRateStr":"string","confirmedTaskCount":0,"finishedTaskCount":0,"statDay":0,"statMonth":0,"statYear":0,"sumTaskCount":0,"taskType":0}]
         */

        private List<TaskDaySummaryModel> resModels;
    }

    @lombok.Data
    public static class TaskDaySummaryModel {
        /**
         * completionRate : 0
         * completionRateStr : string
         * confirmedTaskCount : 0
         * finishedTaskCount : 0
         * statDay : 0
         * statMonth : 0
         * statYear : 0
         * sumTaskCount : 0
         * taskType : 0
         */

        private int completionRate;//完成率
        private String completionRateStr;//完成率百分比
        private int confirmedTaskCount;//已确认任务数
        private int finishedTaskCount;//已完成任务数
        private int statDay;//汇总日期
        private int statMonth;//汇总月份
        private int statYear;//汇总年度
        private int sumTaskCount;//总任务数
        private int taskType;//任务类型

        /**
         * Execution figures sit beside the completion figures; these rates are double while
         * completionRate is int, and each rate also has a percentage string.
         */
        private double execFailRate;//不执行率
        private String execFailRateStr;//不执行率（百分比）
        private double execSuccessRate;//执行率
        private String execSuccessRateStr;//执行率（百分比）
        private int failTaskCount;//不执行任务数
        private int successTaskCount;//执行任务数

        /**
         * Converts the type code passed in rather than this row's taskType field, delegating the
         * label lookup to a new TaskModel instance.
         */
        public String getTaskTypeStr(int taskType) {
            return new TaskModel().getTaskTypeStr(taskType);
        }

    }
}
