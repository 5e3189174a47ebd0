/*
 * Response model for a daily customer-management report: the Data payload holds a list of ResModel
 * rows, each keyed by a shop user.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class ManageCustomerDayReportModel extends BaseResponse<ManageCustomerDayReportModel.Data> {

    @lombok.Data
    public static class Data {
        private List<ResModel> resModels;
    }

    /**
     * Most counts come in pairs, a total and its already-done counterpart, such as trackCount and
     * alreadyTrackCount.
     */
    @lombok.Data
    public static class ResModel {
        private int alreadyPatrolRoomCount;
        private int alreadyReturnVisitCount;
        private int alreadyTrackCount;
        private int bookOrderCount;
        private int bookTableCount;
        private int newBookerCount;
        private int patrolRoomCount;
        private int returnVisitCount;
        private int shopUserID;
        private String shopUserName;
        private int trackCount;
        private int alreadyNuclearMealOrderCount;
        private int nuclearMealOrderCount;
    }
}
