/*
 * Defines the response body for a yearly order report: BaseResponse carries a Data payload holding
 * one entry per year, and each year entry holds its month statistics. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString for every nested class.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ManageOrderYearReportListModel extends BaseResponse<ManageOrderYearReportListModel.Data>{

    @lombok.Data
    public static class Data{
        private List<ShopOrderYearStatBeans> shopOrderYearStatBeans;
    }

    @lombok.Data
    public static class ShopOrderYearStatBeans{
        private int statYear;
        private List<ShopOrderMonthStatBeans> shopOrderMonthStatBeans;
    }

    @lombok.Data
    public static class ShopOrderMonthStatBeans implements Serializable {

        private double perTableConsume;
        private int mealPeopleCount;
        private int successOrderTableCount;
        private int orderCount;
        private double consumeAmount;
        private double perPersonConsume;
        private double amount;
        private int statMonth;
        /**
         * Each month entry also carries its own year, so it can be read apart from its enclosing
         * year entry.
         */
        private int statYear;
        private int successOrderCount;
        private int successOrderFieldCount;
        private int successOrderPeoples;
        private double fitConsumeAmount;
        private int fitMealPeopleCount;
        private int fitOrderCount;
        private int fitSuccessOrderTableCount;
        private double totalConsumeAmount;
    }
}
