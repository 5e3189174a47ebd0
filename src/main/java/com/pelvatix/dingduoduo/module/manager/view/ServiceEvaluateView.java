/*
 * Contract, beyond BaseView, that supplies a Context and receives store user service entries, a
 * check-time outcome and an add signal.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ServiceEvaluateView extends BaseView {

    Context getContext();

    void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> items);

    /**
     * Unlike CustomerControlListView.onUpdateCheckTime, this takes only the success flag and no
     * task id.
     */
    void onUpdateCheckTime(boolean isSucceed);

    void addServiceEbaluate();

}
