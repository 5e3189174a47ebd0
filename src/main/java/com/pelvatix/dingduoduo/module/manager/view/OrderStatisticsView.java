/*
 * Contract, beyond BaseView, that supplies a Context and receives paged statistics lists and a
 * year report list.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.OrderStatisticsListReqModel;
import com.pelvatix.data.model.manage.OrderYearReportReqModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface OrderStatisticsView extends BaseView {


    Context getContext();

    /**
     * The isFirstPage flag travels with each list, letting the implementer tell a first page apart
     * from a later one.
     */
    void getOrderStatisticsList(boolean isFirstPage, List<OrderStatisticsListReqModel.OrderStatisticsModel> orderStatisticsModels);

    void getOrderYearReport(List<OrderYearReportReqModel.OrderYearReportModel> orderYearReportModel);

}
