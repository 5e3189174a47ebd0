/*
 * Response model for today's task counts. BaseResponse wraps a Data payload, and Lombok generates
 * accessors for both its public and private counts.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

public class TodayTaskModel extends BaseResponse<TodayTaskModel.Data>{

    @lombok.Data
    public static class Data{
        public int confirmTaskCount;//已确认任务数
        public int finishTaskCount;//已提交任务数
        public int sumTaskCount;//已下发任务数
        private int failTaskCount;
        private int successTaskCount;
    }
}
