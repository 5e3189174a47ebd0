/*
 * Contract, beyond BaseView, that supplies a Context and receives a list of
 * SaleMonthSummaryModel.SummaryModel entries.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.SaleMonthSummaryModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface SaleMonthSumaryView extends BaseView {


    Context getContext();

    void onSaleMonthSummary(List<SaleMonthSummaryModel.SummaryModel> summaryModels);

}
