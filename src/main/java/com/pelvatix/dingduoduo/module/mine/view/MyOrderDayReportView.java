/*
 * Contract for the day order report: supplies a Context and receives the list of day-report order
 * entries.
 */
package com.pelvatix.dingduoduo.module.mine.view;

import android.content.Context;

import com.pelvatix.data.model.mine.MyOrderDayReportOrderListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface MyOrderDayReportView extends BaseView {
    Context getContext();

    void getMyFoodOrderDayReportOrderList(List<MyOrderDayReportOrderListModel.DayReportOrderModel> dataList);
}
