/*
 * Contract for a year screen that receives good days, a month summary model and per-month year
 * data through three callbacks. Like the month contract, its Context accessor is getCContext.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.place.BanquetDataYearModel;
import com.pelvatix.data.model.place.BanquetMonthSummaryModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface BanquetDataYearView extends BaseView {

    Context getCContext();

    void showGoodDays(CalendarGooddaysResModel.Data data);

    void showYearSummary(BanquetMonthSummaryModel dayModel);

    void showYearMonthData(BanquetDataYearModel banquetDayYear);
}
