/*
 * Response model whose payload type, Data, bundles a TotalModel of monthly figures, a list of rank
 * entries reused from SaleYearRankModel, and paging info. Lombok generates getters, setters,
 * toString, equals and hashCode for the nested classes, so equality compares every field value.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class MonthRevenueModel extends BaseResponse<MonthRevenueModel.Data> {

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class TotalModel {

        /**
         * Each measure here has a target-prefixed twin, such as orderAmount and targetOrderAmount.
         * Counts are int, while amounts, rates and per-unit figures are double, so adding a
         * measure means adding both fields.
         */
        private int newBookerCount;
        private double orderAmount;
        private double orderAmountRate;
        private int orderCount;
        private int peopleCount;
        private double perOrderConsume;
        private double perPersonConsume;
        private double perTableConsume;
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

    }

    @Setter
    @ToString
    @Getter
    @EqualsAndHashCode
    public static class Data {

        private TotalModel salesTargetTotalModel;
        /**
         * Entries use SaleYearRankModel.RankModel, so a change to that nested class changes this
         * payload too.
         */
        private List<SaleYearRankModel.RankModel> userServiceSalesTargetRankModels;
        private PageInfo pageInfo;
    }
}
