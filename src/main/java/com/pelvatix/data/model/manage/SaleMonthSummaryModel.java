/*
 * Response model that carries a list of monthly sales summaries inside a BaseResponse payload.
 * Each summary pairs actual figures with their targets for one month. Lombok's @Data generates
 * accessors, equals, hashCode and toString for both nested classes.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * 销售月统计模型
 */
public class SaleMonthSummaryModel extends BaseResponse<SaleMonthSummaryModel.Data>{
    @lombok.Data
    public static class Data{

        /**
         * This field has package access, unlike the others, but Lombok still generates a public
         * getter and setter for it.
         */
        List<SummaryModel> userServiceSalesTargetMonthModels;
    }

    @lombok.Data
    public static class SummaryModel{
        private int newBookerCount;
        private double orderAmount;
        private double orderAmountRate;
        private int orderCount;
        private int peopleCount;
        private double perOrderConsume;
        private double perPersonConsume;
        private double perTableConsume;
        /**
         * The period is identified by two separate integers, year and month.
         */
        private int statMonth;
        private int statYear;
        private int tableCount;
        private int targetNewBookerCount;
        private double targetOrderAmount;
        private double targetOrderAmountRate;
        private int targetOrderCount;
        private int targetPeopleCount;
        private double targetPerOrderConsume;
        private double targetPerPersonConsume;
        private double targetPerTableConsume;
        private int targetTableCount;
        private int userServiceID;

    }
}
