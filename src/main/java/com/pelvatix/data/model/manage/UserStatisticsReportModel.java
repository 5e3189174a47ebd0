/*
 * Response model for a monthly user statistics report. BaseResponse wraps Data, which holds a
 * single UserReportModel with order counts for one shopUserID.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

public class UserStatisticsReportModel extends BaseResponse<UserStatisticsReportModel.Data>{

    @lombok.Data
    public static class Data{
        public UserReportModel shopUserMonthStatBean;
    }

    @lombok.Data
    public static class UserReportModel{
        private int serviceOrderPeopleCount;
        private int serviceOrderTableCount;
        private int serviceOrderCount;
        private int shopUserID;
    }
}
