/*
 * Response model whose payload holds a list of per-day statistic records, each a flat set of
 * counts and amounts, with accessors generated by Lombok.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The generic argument makes the nested Data class the payload type carried by BaseResponse.
 */
public class MyOrderMonthReportModel extends BaseResponse<MyOrderMonthReportModel.Data> {
    @lombok.Data
    public static class Data {
        /**
         * Each element is one record of the nested class below, despite its plural name.
         */
        private List<ShopUserDayDetailStatBeans> shopUserDayDetailStatBeans;
    }

    @lombok.Data
    public static class ShopUserDayDetailStatBeans implements Serializable{
        private double serviceOrderPerTableConsume;
        private int serviceOrderPeopleCount;
        private int serviceOrderTableCount;
        private int serviceOrderCount;
        private double serviceOrderAmount;
        private double serviceOrderPerPersonConsume;
        private double amount;
        private int shopUserID;
        private int statDay;
        private int statMonth;
        private int statYear;
        private double fitServiceOrderAmount;
        private int fitServiceOrderPeopleCount;
        private int fitServiceOrderCount;
        private int fitServiceOrderTableCount;
        private double totalConsumeAmount;
        private int successOrderCount;
        private int successOrderFieldCount;
        private int successOrderPeoples;
    }
}
