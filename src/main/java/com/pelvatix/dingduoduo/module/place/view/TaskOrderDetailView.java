/*
 * Contract for a screen that supplies its Context and receives a loaded task order detail model.
 */
package com.pelvatix.dingduoduo.module.place.view;

import android.content.Context;

import com.pelvatix.data.model.place.TaskOrderDetailReqModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface TaskOrderDetailView extends BaseView {
    Context getContext();

    void getTaskOrderDetail(TaskOrderDetailReqModel.TaskOrderDetailModel taskOrderDetailModel);
}
