/*
 * Contract for the monthly order report: supplies a Context and receives a list of per-day detail
 * statistics.
 */
package com.pelvatix.dingduoduo.module.mine.view;

import android.content.Context;

import com.pelvatix.data.model.mine.MyOrderMonthReportModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface MyOrderMonthReportView extends BaseView {
    Context getContext();

    void getMyOrderMonthReportList(List<MyOrderMonthReportModel.ShopUserDayDetailStatBeans> report);
}
