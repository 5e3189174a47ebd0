/*
 * Carries sales-versus-target figures as a response payload: one overall total, a per-month list
 * and a per-user ranking list with paging details, all as Lombok-generated getter/setter beans.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.util.List;

/**
 * The type argument ties BaseResponse's payload to the nested Data class, not to Lombok's
 * annotation.
 */
public class SaleYearRankModel extends BaseResponse<SaleYearRankModel.Data> {

    // Fully qualified because the nested class Data shadows lombok.Data here
    @lombok.Data
    public static class Data {
        private TotalModel salesTargetTotalModel;
        private List<MonthModel> salesTargetMonthModels;
        private List<RankModel> userServiceSalesTargetRankModels;
        private PageInfo pageInfo;
    }

    @lombok.Data
    public static class TotalModel {
        /**
         * Primitive doubles start at 0, so an unset amount or rate reads the same as a real zero.
         */
        private double orderAmount;
        private double orderAmountRate;
        private double targetOrderAmount;
        private double targetOrderAmountRate;
    }

    @lombok.Data
    public static class MonthModel {
        private double orderAmount;
        private double orderAmountRate;
        /**
         * Month and year are plain ints, so an unset period reads as 0.
         */
        private int statMonth;
        private int statYear;
        private double targetOrderAmount;
        private double targetOrderAmountRate;
    }

    @lombok.Data
    public static class RankModel {
        private int order;
        private double orderAmountRate;
        private double orderAmount;
        private int statMonth;
        private int statYear;
        private double targetOrderAmount;
        private double targetOrderAmountRate;
        private int userServiceID;
        private String userServiceName;
    }
}
