/*
 * Receives two customer reports for display: the ShopUserRfmBookerBean summary and a list of
 * per-year booker statistics for the increase report. It also supplies a Context.
 */
package com.pelvatix.dingduoduo.module.mine.view;

import android.content.Context;

import com.pelvatix.data.model.mine.MyCustomerIncreaseReportModel;
import com.pelvatix.data.model.mine.MyCustomerReportModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface MyCustomerView extends BaseView {
    Context getContext();

    void getMyCustomerReport(MyCustomerReportModel.ShopUserRfmBookerBean shopUserRfmBooker);

    void getMyCustomerIncreaseReport(List<MyCustomerIncreaseReportModel.ShopUserYearBookerStatBeans> shopUserYearBookerStatBeans);
}
