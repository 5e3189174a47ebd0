/*
 * Contract, beyond BaseView, for an implementer that supplies a Context and receives evaluation
 * and complaint lists; both element types are nested in CustomerEvaluationListModel.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.CustomerEvaluationListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface CustomerEvaluationView extends BaseView {


    Context getContext();

    void onCustomerEvaluationList(List<CustomerEvaluationListModel.CustomerEvaluationModel> items);

    void onCustomerComplaintList(List<CustomerEvaluationListModel.CustomerComplaintModel> items);

}
