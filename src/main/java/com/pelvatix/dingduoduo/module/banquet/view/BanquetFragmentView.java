/*
 * Callbacks through which a presenter drives a banquet fragment. Failed requests arrive as a
 * Throwable, and meal-time tab visibility arrives as four independent flags. Summaries, calendar
 * data, the follow list and two counts each come through their own callback. Every method except
 * getContext returns nothing.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.manage.MergeBanquetOrderSummaryAndCalendarGoodDaysModel;
import com.pelvatix.data.model.place.BanquetFollowPlanListResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.data.model.place.BanquetOrderSummaryModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface BanquetFragmentView extends BaseView {

    /**
     * get Context
     *
     */
    Context getContext();

    /**
     * Receives the Throwable of a failed request so the screen can react to the error.
     */
    void requestNetworkError(Throwable throwable);

    /**
     * getMealTimeType
     * action：餐次列表
     */
    void getMealTimeType(boolean showLunch, boolean showDinner, boolean showBanquet, boolean showOther);

    /**
     * The type string is passed along unchanged with the summary.
     */
    void getShopOrderSummary(BanquetOrderSummaryModel.BanquetOrderSummary summary, String mType);

    /**
     * 跟单计划点位
     */
    void showBusinessPoint();

    void refreshData(boolean flag);

    void getCalendarSummary(MergeBanquetOrderSummaryAndCalendarGoodDaysModel banquetMealTimeModel);

    /**
     * The order list and its type summary arrive together in one call, so the implementation can
     * show both from the same response.
     */
    void getBanquetFollowList(List<BanquetOrderListResModel.BanquetOrderListModel> orderList, BanquetFollowPlanListResModel.BanquetOrderTypeSummary data);

    /**
     * 履约资源
     * @param resourceCount
     */
    void onResourceCheckNumber(int resourceCount);

    /**
     * 分组
     * @param businessCount
     */
    void onGroupBusinessNumber(int businessCount);

}
