/*
 * Wraps order statistics in a BaseResponse typed by the nested Data class, which pairs a
 * ShopOrderSummary with a list of per-date CalendarSummaryModel counts. ShopOrderSummary holds day
 * and month totals, per-meal-time summaries and per-status table counts. Lombok generates
 * accessors, equals, hashCode and toString for each nested class.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.ToString;

/**
 * <pre>
 *     desc   : 订单统计
 * </pre>
 */
@ToString
public class ShopOrderSummaryModel extends BaseResponse<ShopOrderSummaryModel.Data> {

    @ToString
    @lombok.Data
    public static class Data {

        private ShopOrderSummary resModel;

        /**
         * Public, unlike the other fields, so callers can read or assign it directly as well as
         * through the Lombok accessors.
         */
        public List<ShopOrderSummaryModel.CalendarSummaryModel> bookedTableCountVOList;
    }

    @ToString
    @lombok.Data
    public static class ShopOrderSummary {

        private ShopOrderSummaryItem daySummary;

        private ShopOrderSummaryItem monthSummary;

        private List<MealTimeSummary> mealTimeSummary;

        private List<OrderStatusSummaryModel> dayOrderStatusSummary;
    }

    @ToString
    @lombok.Data
    public static class ShopOrderSummaryItem {
        private int mealTimeTypeID;

        private int orderNum;

        private int people;

        private int tableNum;

    }

    @ToString
    @lombok.Data
    public static class MealTimeSummary {
        private int mealTimeTypeID;

        private int orderNum;

        private int people;

        private int tableNum;

        private int defMealtime;

        private int endTime;

        private int startTime;

        /**
         * For this boolean field, Lombok names the accessors isSelected() and
         * setSelected(boolean), not getIsSelected or setIsSelected.
         */
        private boolean isSelected;

        /**
         * Reuses OrderStatusSummaryModel, the element type of dayOrderStatusSummary, to hold the
         * status breakdown for this one meal time.
         */
        private OrderStatusSummaryModel orderSummary;

        private int[] resIcons;

        private int[] resTextColors;

        private String mealTimeTypeName;
    }

    @ToString
    @lombok.Data
    public static class CalendarSummaryModel {
        private int breakfast;

        private int dinner;

        private int groupID;

        private int lunch;

        private int mealDate;

        private int shopID;

        private int supper;

        private int afterNoonTea;
    }

    @ToString
    @lombok.Data
    public static class OrderStatusSummaryModel {
        private int mealTimeTypeID;

        private int tableNumOfArrived;

        private int tableNumOfBooked;

        private int tableNumOfFIT;

        private int tableNumOfObligated;
    }
}
