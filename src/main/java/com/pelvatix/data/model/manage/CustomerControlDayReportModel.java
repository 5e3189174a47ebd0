package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

/**
 * 客户管控当天工作安排Model
 */
public class CustomerControlDayReportModel extends BaseResponse<CustomerControlDayReportModel.Data> {

    /**
     * 业务数据
     */
    @lombok.Data
    public static class Data {
        /**
         * 统计数据Model
         */
        private ResModel resModel;
    }

    /**
     * 统计数据Model
     */
    @lombok.Data
    public static class ResModel {
        /**
         * 已经巡房数
         */
        private int alreadyPatrolRoomCount;
        /**
         * 已经回访数
         */
        private int alreadyReturnVisitCount;
        /**
         * 已经跟踪数
         */
        private int alreadyTrackCount;
        /**
         * 巡房数
         */
        private int patrolRoomCount;
        /**
         * 回访数
         */
        private int returnVisitCount;
        /**
         * 跟踪数
         */
        private int trackCount;
    }
}
