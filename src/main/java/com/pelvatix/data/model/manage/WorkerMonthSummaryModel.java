/*
 * Response model for a month's per-worker task summary. BaseResponse wraps Data, which pairs a
 * list of WorkerSummaryModel rows with one aggregate sumModel. Each row carries one user's counts,
 * rates and the rates' string forms.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class WorkerMonthSummaryModel extends BaseResponse<WorkerMonthSummaryModel.Data>{

    @lombok.Data
    public static class Data{
        private List<WorkerSummaryModel> resModels;
        private TaskMonthSummaryModel.MonthSummaryModel sumModel;//汇总数据

        /**
         * Lombok does not generate a getter when one with the same name already exists, so these
         * hand-written getters are the ones used.
         */
        public TaskMonthSummaryModel.MonthSummaryModel getSumModel() {
            return sumModel;
        }

        public List<WorkerSummaryModel> getResModels() {
            return resModels;
        }
    }

    @lombok.Data
    public static class WorkerSummaryModel{
        private int completionRate;//完成率
        private String completionRateStr;
        private int confirmedTaskCount;//已确认任务数
        private int finishedTaskCount;
        private int shopUserID;//用户ID
        private String shopUserName;//用户姓名
        private int sumTaskCount;//已提交任务数
        private double execFailRate;//异常率
        private String execFailRateStr;
        private double execSuccessRate;//准确率   正常率
        private String execSuccessRateStr;
        private int failTaskCount;//失败数
        private int successTaskCount;
    }
}
