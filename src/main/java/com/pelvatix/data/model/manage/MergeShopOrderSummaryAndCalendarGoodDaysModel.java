/*
 * Holds a shop order summary alongside a calendar good-days result, in the same shape as the
 * banquet holder. ShopOrderSummaryModel comes from this same package, so only the calendar type is
 * imported. Lombok supplies the getters and toString.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.model.order.CalendarGooddaysResModel;

import lombok.Getter;
import lombok.ToString;

@ToString
public class MergeShopOrderSummaryAndCalendarGoodDaysModel {
    /**
     * Both references are stored directly, with no null checks and no copies.
     */
    public MergeShopOrderSummaryAndCalendarGoodDaysModel(ShopOrderSummaryModel shopOrderSummaryModel, CalendarGooddaysResModel calendarGooddaysResModel) {
        this.shopOrderSummaryModel = shopOrderSummaryModel;
        this.calendarGooddaysResModel = calendarGooddaysResModel;
    }

    @Getter
    private ShopOrderSummaryModel shopOrderSummaryModel;

    @Getter
    private CalendarGooddaysResModel calendarGooddaysResModel;

    public void setCalendarGooddaysResModel(CalendarGooddaysResModel calendarGooddaysResModel) {
        this.calendarGooddaysResModel = calendarGooddaysResModel;
    }

    public void setShopOrderSummaryModel(ShopOrderSummaryModel shopOrderSummaryModel) {
        this.shopOrderSummaryModel = shopOrderSummaryModel;
    }
}
