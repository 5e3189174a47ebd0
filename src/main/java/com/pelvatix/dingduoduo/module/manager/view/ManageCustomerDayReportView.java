/*
 * Contract, beyond BaseView, that supplies a Context and receives the day report as a list of
 * ManageCustomerDayReportModel.ResModel entries.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.ManageCustomerDayReportModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ManageCustomerDayReportView extends BaseView {

    Context getContext();

    void onManageCustomerDayReport(List<ManageCustomerDayReportModel.ResModel> items);

}
