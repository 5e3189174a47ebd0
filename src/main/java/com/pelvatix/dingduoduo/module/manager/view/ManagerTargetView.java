/*
 * Contract, beyond BaseView, that supplies a Context and receives a single SaleYearRankModel.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.SaleYearRankModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface ManagerTargetView extends BaseView {


    Context getContext();

    void onSaleYearRank(SaleYearRankModel rankModel);

}
