/*
 * Typed response for a food dashboard: BaseResponse carries a Data payload, which wraps one
 * ResModel holding cancellation causes, sharing counts, per-meal-time sales figures and per-staff
 * order counts and revenue predictions. Each nested class is a Lombok-generated holder of getters
 * and setters.
 */
package com.pelvatix.data.model.rank;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class FoodDashboardModel extends BaseResponse<FoodDashboardModel.Data> {

    /**
     * The annotation is written fully qualified because this nested class is itself named Data,
     * which would shadow the simple name lombok.Data.
     */
    @lombok.Data
    public static class Data {
        private FoodDashboardModel.ResModel resModel;
    }

    @lombok.Data
    public static class ResModel {
        /**
         * Lists and the nested OperationRecordModel start as null until set, so readers should
         * check before iterating or dereferencing.
         */
        private List<LoseCauseModel> loseCauseModels;
        private OperationRecordModel operationRecordModel;
        private List<SalesKitModel> salesKitModels;
        private List<SalesPerformanceOrderCountModel> salesPerformanceOrderCountModels;
        private List<SalesPerformanceOrderPredictModel> salesPerformanceOrderPredictModels;
    }

    @lombok.Data
    public static class LoseCauseModel {
        private int cancelOrderCount;
        private double cancelOrderRate;
        private int cancelOrderType;
        /**
         * Starts as an empty string rather than null, unlike the other String fields here.
         */
        private String cancelOrderReason = "";
        private int color;
    }

    @lombok.Data
    public static class OperationRecordModel {
        private int popularizeCustomerNum;
        private int shareNum;
        private int shareTimes;
    }

    @lombok.Data
    public static class SalesKitModel {
        private int bookedTableCount;
        private int cancelOrderCount;
        private int customerArriveTableCount;
        private int fitTableCount;
        private double loseRate;
        /**
         * The ID pairs with mealTimeTypeName to label a meal period; numeric fields default to
         * zero until set.
         */
        private int mealTimeTypeID;
        private String mealTimeTypeName;
        private int orderCount;
        private double predictLoseAmount;
        private double predictRevenueAmount;
        private int reserveTableCount;
        private int successTableCount;
        private int sumOrderCount;
        private int tableCount;
    }

    @lombok.Data
    public static class SalesPerformanceOrderCountModel {
        private int orderCount;
        private int userServiceID;
        private String userServiceName;
    }

    @lombok.Data
    public static class SalesPerformanceOrderPredictModel {
        private double predictRevenueAmount;
        private int userServiceID;
        private String userServiceName;
    }
}
