/*
 * Contract, beyond BaseView, for an implementer that supplies a Context and receives a
 * task-creation signal and a list of store user service entries.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface CreateTaskView extends BaseView {

    Context getContext();

    void onCreateTask();

    void onExcutorList(List<StoreUserServiceListModel.StoreUserServiceModel> items);

}
