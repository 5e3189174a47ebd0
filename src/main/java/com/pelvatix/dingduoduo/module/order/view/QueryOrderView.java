/*
 * Declares an order query: the implementer supplies the meal date, order status and meal time type
 * as filters. In return it gets orders in two forms and the list of classify models.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.ClassifyListResultModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.ReserveOrdersModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface QueryOrderView extends BaseView {

    Context getContext();

    /**
     * Returns a String, unlike OrderDetailView's int getMealDate, so one class cannot implement
     * both.
     */
    String getMealDate();

    int getOrderStatus();

    int getMealTimeTypeID();

    /**
     * The two-argument overload also carries the ReserveOrdersModel beside the order list.
     */
    void getOrderSuccess(ReserveOrdersModel reserveOrdersModel, List<ResModelsRecord> dealOrders);

    void getOrderSuccess(List<ResModelsRecord> data);

    void getClassifyModelList(List<ClassifyListResultModel.ClassifyModel> data);
}
