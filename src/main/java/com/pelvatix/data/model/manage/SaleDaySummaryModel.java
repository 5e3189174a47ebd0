/*
 * Defines the response payload for a sales summary: BaseResponse carries a Data object holding one
 * totals record plus eight per-month lists. Each monthly entry pairs an actual figure with its
 * target and a statMonth. No methods are written by hand; Lombok supplies accessors, so each class
 * holds values only and performs no calculation.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * The generic argument binds BaseResponse's payload type to the nested Data class, so callers
 * reach the monthly breakdown through whatever accessor BaseResponse exposes.
 */
public class SaleDaySummaryModel extends BaseResponse<SaleDaySummaryModel.Data> {
    /**
     * Lombok generates getters, setters, equals, hashCode and toString; every list stays null
     * until assigned, so readers should check for null as well as empty.
     */
    @lombok.Data
    public static class Data {
        //回访目标对象
        private TotalModel userServiceSalesTargetTotalModel;
        //回访人数列表
        private List<NewCustomerModel> userServiceSalesNewBookerCountMonthModels;
        //预订收入列表
        private List<RevenueModel>userServiceSalesOrderAmountMonthModels;
        //预订桌数列表
        private List<OrderNumModel>userServiceSalesOrderCountMonthModels;
        //到店人数列表
        private List<PersonNumModel>userServiceSalesPeopleCountMonthModels;
        //单桌额列表
        private List<OrderAverageModel>userServiceSalesPerOrderConsumeMonthModels;
        //人均额列表
        private List<PersonAverageModel>userServiceSalesPerPersonConsumeMonthModels;
        //桌均额列表
        private List<TableAverageModel>userServiceSalesPerTableConsumeMonthModels;
        //到店桌数列表
        private List<TableNumModel>userServiceSalesTableCountMonthModels;
    }

    /**
     * Nothing here derives these totals from the monthly lists, so they are filled independently
     * and agreement between them is not enforced.
     */
    @lombok.Data
    public static class TotalModel{
        //总收入
        private double orderAmount;
        /**
         * Both rate fields hold values as supplied; this class computes neither from the amount
         * fields.
         */
        private double orderAmountRate;
        //总回访人数
        private double targetNewBookerCount;
        //目标收入
        private double targetOrderAmount;
        private double targetOrderAmountRate;
        //总桌数
        private int targetOrderCount;
        //总到店人数
        private int targetPeopleCount;
        //总单桌额
        private double targetPerOrderConsume;
        //总人均
        private double targetPerPersonConsume;
        //总桌均额
        private double targetPerTableConsume;
        //总到店桌数
        private int targetTableCount;
    }

    /**
     * Nothing ties list position to month, so entries from different lists must be matched by
     * statMonth.
     */
    @lombok.Data
    public static class NewCustomerModel{
        //回访人数
        private int newBookerCount;
        //回访目标数
        private int targetNewBookerCount;
        //月份
        private int statMonth;
    }

    @lombok.Data
    public static class RevenueModel{
        //总收入
        private double orderAmount;
        //目标收入
        private double targetOrderAmount;
        //月份
        private int statMonth;
    }

    @lombok.Data
    public static class OrderNumModel{
        //预订桌数
        private int orderCount;
        //目标桌数
        private int targetOrderCount;
        //月份
        private int statMonth;
    }

    @lombok.Data
    public static class PersonNumModel{
        //总到店人数
        private int peopleCount;
        //目标人数
        private int targetPeopleCount;
        //月份
        private int statMonth;
    }

    /**
     * Averages are doubles while counts are ints, so a fractional count cannot be stored in the
     * count models.
     */
    @lombok.Data
    public static class OrderAverageModel{
        //单桌额
        private double perOrderConsume;
        //目标单桌额
        private double targetPerOrderConsume;
        //月份
        private int statMonth;
    }

    @lombok.Data
    public static class PersonAverageModel{
        //人均值
        private double perPersonConsume;
        //目标人均值
        private double targetPerPersonConsume;
        //月份
        private int statMonth;
    }

    @lombok.Data
    public static class TableAverageModel{
        //桌均额
        private double perTableConsume;
        //目标桌均额
        private double targetPerTableConsume;
        //月份
        private int statMonth;
    }

    /**
     * Unset int and double fields default to zero, which cannot be told apart from a real zero.
     */
    @lombok.Data
    public static class TableNumModel{
        //已到店桌数
        private int tableCount;
        //目标到店桌数
        private int targetTableCount;
        //月份
        private int statMonth;
    }
}
