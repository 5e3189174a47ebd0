/*
 * Declares the feedback flow for an order. The implementer supplies the order record and receives
 * the feedback list and the results of adding or modifying feedback.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.CustomerFeedBackListModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface OrderFeedBackView extends BaseView {

    Context getContext();

    /**
     * The one method here that returns data; the implementer must hold the order that feedback is
     * read or written for.
     */
    ResModelsRecord getOrderDetailModel();

    void getCustomerFeedBackResult(List<CustomerFeedBackListModel.CustomerFeedBackModel> data);

    /**
     * The boolean tells apart two outcomes of an add within a single method.
     */
    void getAddCustomerFeedBackResult(boolean isNoticeOnly);

    void getModifyCustomerFeedBackResult();
}
