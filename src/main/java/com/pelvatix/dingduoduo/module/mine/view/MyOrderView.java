/*
 * Contract for the yearly order report: the view reports its order type through getOrderType and
 * receives year statistics tagged with a groupId.
 */
package com.pelvatix.dingduoduo.module.mine.view;

import android.content.Context;

import com.pelvatix.data.model.mine.MyOrderYearReportListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface MyOrderView extends BaseView {
    Context getContext();

    int getOrderType();

    void getMyOrderYearReportList(int groupId, List<MyOrderYearReportListModel.ShopUserYearStatBeansModel> dataList);
}
