/*
 * Contract, beyond BaseView, that supplies a Context and receives the month report as a list of
 * nested ShopOrderDayStatBeans entries.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.ManageFoodOrderMonthReportModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ManageOrderMonthReportView extends BaseView {

    Context getContext();

    void getManageFoodOrderMonthReportList(List<ManageFoodOrderMonthReportModel.ShopOrderDayStatBeans> dayStatBeansList);

}
