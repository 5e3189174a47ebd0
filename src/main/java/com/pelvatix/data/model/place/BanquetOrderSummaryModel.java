/*
 * Response model for a banquet order summary. BaseResponse carries Data, which pairs day and month
 * totals and per-meal-time summaries with a list of calendar entries reused from
 * ShopOrderSummaryModel.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;

import java.util.List;

import lombok.ToString;

@ToString
public class BanquetOrderSummaryModel extends BaseResponse<BanquetOrderSummaryModel.Data> {


    @lombok.Data
    public static class Data {
        private BanquetOrderSummary resModel;
        public List<ShopOrderSummaryModel.CalendarSummaryModel> bookedTableCountVOList;
    }

    @lombok.Data
    public static class BanquetOrderSummary {
        private BanquetOrderSummaryItem daySummary;

        private BanquetOrderSummaryItem monthSummary;

        private List<ShopOrderSummaryModel.MealTimeSummary> mealTimeSummary;
    }

    /**
     * Totals for one period: number of orders, guests and tables.
     */
    @lombok.Data
    public static class BanquetOrderSummaryItem {
        private int orderNum;
        private int people;
        private int tableNum;
    }

}
