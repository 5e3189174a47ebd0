/*
 * Response model for a year of task statistics. The generic BaseResponse wraps Data, whose list
 * holds month entries keyed by statMonth, each with counts and rates.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class TaskYearSummaryModel extends BaseResponse<TaskYearSummaryModel.Data>{

    @lombok.Data
    public static class TaskMonthSummaryModel{
        private int finishedTaskCount;//已完成任务数量
        private int statMonth;
        private int sumTaskCount;
        /**
         * Each rate has a paired Str field that is set on its own; nothing here derives one from
         * the other.
         */
        private double execFailRate;//异常率
        private String execFailRateStr;
        private double execSuccessRate;//准确率   正常率
        private String execSuccessRateStr;
    }

    @lombok.Data
    public static class Data{
        private List<TaskMonthSummaryModel> resModels;
    }
}
