/*
 * Callbacks the grab order presenter drives: getGrabOrderList takes the month report and orders,
 * requestNetworkError takes network failures, and getContext supplies the context for error
 * handling.
 */
package com.pelvatix.dingduoduo.module.grab.view;

import android.content.Context;

import com.pelvatix.data.model.place.GrabOrderListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface OrderOrderFragmentView extends BaseView {
    void getGrabOrderList(GrabOrderListModel.GrabMonthReportModel reportModel, List<GrabOrderListModel.GrabOrderModel> list);

    void requestNetworkError(Throwable e);

    Context getContext();
}
