/*
 * Contract, beyond BaseView, through which an implementer supplies a Context and receives a day
 * report, five lists (three track stages, return and patrol), the outcomes of several updates, and
 * an SMS text.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.CustomerControlDayReportModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface CustomerControlListView extends BaseView {

    
    Context getContext();

    void onCustomerControlDayReport(CustomerControlDayReportModel.ResModel model);

    void onCustomerControlTrackOneList(List<com.pelvatix.data.model.manage.CustomerControlTrackOneListModel.ResModel> items);

    void onCustomerControlTrackTwoList(List<com.pelvatix.data.model.manage.CustomerControlTrackTwoListModel.ResModel> items);

    void onCustomerControlTrackThreeList(List<com.pelvatix.data.model.manage.CustomerControlTrackThreeListModel.ResModel> items);

    void onCustomerControlReturnList(List<com.pelvatix.data.model.manage.CustomerControlReturnListModel.ResModel> items);

    void onCustomerControlPatrolList(List<com.pelvatix.data.model.manage.CustomerControlPatrolListModel.ResModel> items);

    void onUpdateTrackResult();

    /**
     * The outcome arrives as a success flag here, while onUpdateTrackResult and
     * onAddCustomerFeedBack take no arguments at all.
     */
    void onUpdateTrackTime(boolean isSucceed);

    /**
     * Besides the success flag, this passes an int, fromCheckTaskId, with the outcome;
     * ServiceEvaluateView's method of the same name passes only the flag.
     */
    void onUpdateCheckTime(boolean isSucceed, int fromCheckTaskId);

    void onAddCustomerFeedBack();

    void onAfterMealVisitSmsContent(String smsContent);

}
