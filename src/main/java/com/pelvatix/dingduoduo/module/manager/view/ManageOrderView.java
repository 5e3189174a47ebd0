/*
 * Contract, beyond BaseView, that supplies a Context and an order type and receives a year report
 * list.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.ManageOrderYearReportListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ManageOrderView extends BaseView {

    Context getContext();

    /**
     * The order type is read from the implementer here and handed back again alongside the year
     * report list.
     */
    int getOrderType();

    void getManageOrderYearReportList(int orderType, List<ManageOrderYearReportListModel.ShopOrderYearStatBeans> shopOrderYearStatBeansList);

}
