/*
 * Holds a yearly sales summary that is carried as the payload of a BaseResponse. The nested Data
 * class has one totals record and eight per-month lists. Each monthly model pairs an actual figure
 * with its target and tags it with statMonth. Lombok's @Data generates accessors, equals, hashCode
 * and toString for every nested class, so they are plain mutable holders with no logic.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class SaleYearSummaryModel extends BaseResponse<SaleYearSummaryModel.Data> {

    // Fully qualified: the nested class Data shadows lombok.Data here.
    @lombok.Data
    public static class Data {
        /**
         * The only aggregate record: unlike the monthly models it has rate fields and no
         * statMonth.
         */
        private TotalModel userServiceSalesTargetTotalModel;

        /**
         * These lists default to null, and nothing here ties their lengths or order to one
         * another.
         */
        private List<NewCustomerModel> userServiceSalesNewBookerCountMonthModels;
        private List<RevenueModel> userServiceSalesOrderAmountMonthModels;
        private List<OrderNumModel> userServiceSalesOrderCountMonthModels;
        private List<PersonNumModel> userServiceSalesPeopleCountMonthModels;
        private List<OrderAverageModel> userServiceSalesPerOrderConsumeMonthModels;
        private List<PersonAverageModel> userServiceSalesPerPersonConsumeMonthModels;
        private List<TableAverageModel> userServiceSalesPerTableConsumeMonthModels;
        private List<TableNumModel> userServiceSalesTableCountMonthModels;

    }

    @lombok.Data
    public static class TotalModel {
        /**
         * Primitive doubles default to 0.0, so an unset value reads as zero rather than as
         * missing.
         */
        private double orderAmount;
        private double orderAmountRate;
        private double targetOrderAmount;
        private double targetOrderAmountRate;
    }

    @lombok.Data
    public static class NewCustomerModel {
        /**
         * Counts are int and default to 0, so zero and unset look the same.
         */
        private int newBookerCount;
        private int targetNewBookerCount;
        /**
         * Tells apart the entries within one list; nothing here checks its range or that it is
         * unique.
         */
        private int statMonth;
    }

    @lombok.Data
    public static class RevenueModel {
        private double orderAmount;
        private double targetOrderAmount;
        private int statMonth;
    }

    @lombok.Data
    public static class OrderNumModel {
        private int orderCount;
        private int targetOrderCount;
        private int statMonth;
    }

    @lombok.Data
    public static class PersonNumModel {
        private int peopleCount;
        private int targetPeopleCount;
        private int statMonth;
    }

    @lombok.Data
    public static class OrderAverageModel {
        private double perOrderConsume;
        private double targetPerOrderConsume;
        private int statMonth;
    }

    @lombok.Data
    public static class PersonAverageModel {
        private double perPersonConsume;
        private double targetPerPersonConsume;
        private int statMonth;
    }


    @lombok.Data
    public static class TableAverageModel {
        private double perTableConsume;
        private double targetPerTableConsume;
        private int statMonth;
    }

    @lombok.Data
    public static class TableNumModel {
        private int tableCount;
        private int targetTableCount;
        private int statMonth;
    }

}
