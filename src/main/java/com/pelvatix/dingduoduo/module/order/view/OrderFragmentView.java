/*
 * Declares what an order home screen implementer receives: the shop summary for a date, calendar
 * summaries with good-day data, and which meal periods to show. It also receives notices, bind
 * state, new order ids, call events, express refresh signals, shop settings, package presence,
 * online orders with an unread count, today's task, the monthly target and network errors.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.PersonMonthTargetModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.data.model.manage.TodayTaskModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.order.OnlineOrderListModel;
import com.pelvatix.data.model.order.ShopNoticeListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface OrderFragmentView extends BaseView {

    Context getContext();

    /**
     * The summary and its date string come together, so the implementer knows which day the
     * figures cover.
     */
    void getShopOrderSummary(ShopOrderSummaryModel.ShopOrderSummary shopOrderSummary, String date);

    void getCalendarSummary(List<ShopOrderSummaryModel.CalendarSummaryModel> data, CalendarGooddaysResModel calendarGooddaysResModel);

    /**
     * Five booleans in fixed order: breakfast, lunch, dinner, night, tea. Swapping two at a call
     * site still compiles, so keep the order exactly.
     */
    void getMealTimeType(boolean isShowBreakfast, boolean isShowLunch, boolean isShowDinner, boolean isShowNight, boolean isShowTea);

    void getShopNoticeList(List<ShopNoticeListModel.ShopNoticeModel> data);

    void getWechatBindCode(boolean isBind);

    /**
     * Both ids are strings, vip id first, then order id.
     */
    void onCreateOrder(String vipID, String ordrID);


    /**
     * Three strings in order: call number, order number, isTakeOut. The take-out flag is a String,
     * not a boolean.
     */
    void refreshCall(String callNo, String orderNo, String isTakeOut);
    void refreshClearCall();

    void refreshExpressOrder();

    void refreshExpressDepositManage();

    void refreshShopSetting(List<FrontModel.ShopSettingRecord> data);

    void onIsHaveAProductPackage(boolean isHaveAProductPackage);

    /**
     * The unread count comes as a separate int next to the list model.
     */
    void onOnlineOrderList(OnlineOrderListModel onlineOrderListModel, int unreadNum);

    void onTodayTask(TodayTaskModel todayTaskModel);

    void onPersonMonthTarget(PersonMonthTargetModel.TargetModel targetModel);

    /**
     * Gets the Throwable itself, not a message, so the implementer decides how to report it.
     */
    void requestNetworkError(Throwable e);
}
