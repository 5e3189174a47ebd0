/*
 * Contract, beyond BaseView, that supplies a Context and receives one MonthRevenueModel.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.MonthRevenueModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface MonthRevenueView extends BaseView {

    Context getContext();

    void onMonthRevenue(MonthRevenueModel revenueModel);

}
