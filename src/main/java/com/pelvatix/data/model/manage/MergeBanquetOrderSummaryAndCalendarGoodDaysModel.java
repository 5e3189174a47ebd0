/*
 * Pairs a banquet order summary with a calendar good-days result in a single holder. Both are set
 * together through the constructor and can be replaced one at a time through the setters. Lombok
 * generates the two getters and a toString that lists both fields.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.place.BanquetOrderSummaryModel;

import lombok.Getter;
import lombok.ToString;

@ToString
public class MergeBanquetOrderSummaryAndCalendarGoodDaysModel {
    /**
     * Arguments are stored as given, with no null checks, so either field may hold null.
     */
    public MergeBanquetOrderSummaryAndCalendarGoodDaysModel(BanquetOrderSummaryModel banquetOrderSummaryModel, CalendarGooddaysResModel calendarGooddaysResModel) {
        this.banquetOrderSummaryModel = banquetOrderSummaryModel;
        this.calendarGooddaysResModel = calendarGooddaysResModel;
    }

    @Getter
    private BanquetOrderSummaryModel banquetOrderSummaryModel;

    @Getter
    private CalendarGooddaysResModel calendarGooddaysResModel;

    public void setBanquetOrderSummaryModel(BanquetOrderSummaryModel banquetOrderSummaryModel) {
        this.banquetOrderSummaryModel = banquetOrderSummaryModel;
    }

    public void setCalendarGooddaysResModel(CalendarGooddaysResModel calendarGooddaysResModel) {
        this.calendarGooddaysResModel = calendarGooddaysResModel;
    }
}
