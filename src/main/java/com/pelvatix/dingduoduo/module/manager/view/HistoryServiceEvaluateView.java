/*
 * Contract, beyond BaseView, that supplies a Context and receives one
 * CustomerEvaluationListModel.Data object rather than a list.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface HistoryServiceEvaluateView extends BaseView {


    Context getContext();

    void onCustomerEvaluationList(com.pelvatix.data.model.manage.CustomerEvaluationListModel.Data data);

}
