/*
 * Contract for a screen that edits an order's requirements. The view supplies a Context and the
 * order it is showing. It receives order tags, store labels, confirmation that the edit or POS
 * change succeeded, POS error codes and the changed order.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.OrderTagListResultModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ChangeRequirementView extends BaseView {
    Context getContext();

    void requestPosError(String code);

    void getOrderTagListSuccess(List<OrderTagListResultModel.OrderTagModel> resModelList);

    void getModifyOrderRequirementSuccess();

    void onChangePosResponse();

    void getStoreLabelListSuccess(List<StorelabelListModel.StoreLabelModel> resModelList);

    /**
     * Lets the presenter read the order currently shown instead of being given it in each call.
     */
    ResModelsRecord getOrderDetailModel();

    void onOrderItemChanged(ResModelsRecord model);
}
