/*
 * Response model for a yearly order report: the Data payload holds a list of per-year entries, and
 * each entry holds a list of per-month statistics records, so readers walk from year to month.
 * Lombok generates the accessors, equals, hashCode and toString for each nested class.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MyOrderYearReportListModel extends BaseResponse<MyOrderYearReportListModel.Data> {

    @lombok.Data
    public static class Data {
        /**
         * One entry per statistic year; nothing here enforces ordering or uniqueness of years.
         */
        private List<ShopUserYearStatBeansModel> shopUserYearStatBeans;
    }

    @lombok.Data
    public static class ShopUserYearStatBeansModel {
        private int statYear;
        /**
         * Each month record also carries its own statYear, which is not checked against this
         * field.
         */
        private List<ShopUserMonthDetailStatBeansModel> shopUserMonthDetailStatBeans;
    }

    /**
     * Only this month-level class implements Serializable; the payload and year classes do not.
     */
    @lombok.Data
    public static class ShopUserMonthDetailStatBeansModel implements Serializable {
        /**
         * Stored as delivered; this class derives nothing from the amount, people or table counts.
         */
        private double serviceOrderPerTableConsume;
        /**
         * 就餐人数
         */
        private int serviceOrderPeopleCount;
        /**
         * 台次
         */
        private int serviceOrderTableCount;
        /**
         * Kept apart from successOrderCount below; the two are independent fields.
         */
        private int serviceOrderCount;
        /**
         * 金额
         */
        private double serviceOrderAmount;
        private double serviceOrderPerPersonConsume;
        /**
         * 总额
         */
        private double amount;
        /**
         * 统计月份
         */
        private int statMonth;
        /**
         * 统计年份
         */
        private int statYear;
        /**
         * 订单个数
         */
        private int successOrderCount;
        /**
         * 总台次
         */
        private int successOrderFieldCount;
        /**
         * 总就餐人数
         */
        private int successOrderPeoples;

        /**
         * 用餐 --->start
         */

        /**
         * 合作伙伴订单消费金额
         */
        private double fitServiceOrderAmount;
        /**
         * 合作伙伴订单就餐人数
         */
        private int fitServiceOrderPeopleCount;
        /**
         * 合作伙伴订单个数
         */
        private int fitServiceOrderCount;
        /**
         * 合作伙伴订单台次
         */
        private int fitServiceOrderTableCount;

        /**
         * 用餐 --->end
         */

        /**
         * 总消费额
         */
        private double totalConsumeAmount;
    }
}
