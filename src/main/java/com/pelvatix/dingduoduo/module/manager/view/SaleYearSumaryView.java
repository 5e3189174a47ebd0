/*
 * Contract, beyond BaseView, that supplies a Context and receives one SaleYearSummaryModel.Data
 * object.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.SaleYearSummaryModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface SaleYearSumaryView extends BaseView {


    Context getContext();

    void onSaleYearSummary(SaleYearSummaryModel.Data data);

}
