/*
 * Contract, beyond BaseView, that supplies a Context and receives one SaleDaySummaryModel.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.SaleDaySummaryModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface PersonSaleView extends BaseView {

    
    Context getContext();

    void onSaleDaySummary(SaleDaySummaryModel daySummaryModel);

}
