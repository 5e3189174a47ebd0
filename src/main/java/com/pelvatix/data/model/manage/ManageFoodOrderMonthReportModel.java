/*
 * Typed response for a monthly food-order report: BaseResponse is parameterised with the nested
 * Data class, whose single list holds daily statistic beans dated by year, month and day.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ManageFoodOrderMonthReportModel extends BaseResponse<ManageFoodOrderMonthReportModel.Data> {

    @lombok.Data
    public static class Data {
        private List<ShopOrderDayStatBeans> shopOrderDayStatBeans;
    }

    /**
     * 每日订单统计
     */
    @lombok.Data
    public static class ShopOrderDayStatBeans implements Serializable {
        private double perTableConsume;//桌均价
        private int mealPeopleCount;//就餐人数
        private int successOrderTableCount;//完成桌台数量
        private int orderCount;//开台数
        private double consumeAmount;//营业额
        private double perPersonConsume;//人均价
        private double amount;//金额
        /**
         * The date is kept as three separate ints rather than one date value.
         */
        private int statDay;//统计日
        private int statMonth;//统计月
        private int statYear;//统计年
        /**
         * The fit-prefixed fields repeat the amount, people, order and table figures for a
         * separate subset.
         */
        private double fitConsumeAmount;//适就餐消费金额
        private int fitMealPeopleCount;//适就餐就餐人数
        private int fitOrderCount;//适就餐开台数
        private int fitSuccessOrderTableCount;//适就餐完成桌台数量
        private double totalConsumeAmount;//总消费金额
        private int successOrderCount;//完成订单数（结单）
        private int successOrderFieldCount;//完成订单场次数
        private int successOrderPeoples;//完成订单人数
    }
}
