/*
 * Contract, beyond BaseView, that supplies a Context and receives one month report model plus a
 * separate list of store user service entries.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.ManageCustomerMonthReportModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ManageCustomerMonthReportView extends BaseView {

    Context getContext();

    void onManageCustomerMonthReport(ManageCustomerMonthReportModel.ResModel monthReport);

    /**
     * This uses the same element type as CreateTaskView.onExcutorList and
     * ServiceEvaluateView.getStoreUserServiceList.
     */
    void onStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> items);

}
