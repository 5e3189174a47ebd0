/*
 * Declares the results of online order handling. It receives the order list and the outcome of
 * changing an order, either confirmed or failed. It also gets a take-order check flag with its
 * order. Three argument-free methods signal reject, add-table and cancel outcomes.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.OnlineOrderListModel;
import com.pelvatix.data.model.order.OrderChangeToMtModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface OnlineOrderView extends BaseView {

    Context getContext();


    void onOnlineOrderList(OnlineOrderListModel data);
    /**
     * Gets the original order record together with the change model, so the implementer knows
     * which order the result belongs to.
     */
    void onOrderChangeToMt(ResModelsRecord orderInfo,OrderChangeToMtModel data);

    void onConfirmOrderChangeToMt(ResModelsRecord order, OrderChangeToMtModel.OrderChangeToMtResModel data);
    /**
     * Failure passes, in order, the order, a change model, a table list and a string, named data1
     * and data2 as they stand.
     */
    void onOrderChangeFailToMt(ResModelsRecord order, OrderChangeToMtModel.OrderChangeModel data, List<AreaTableModel.TableModel> data1, String data2);

    void onCheckTakeOrder(boolean isCclNormal,ResModelsRecord orderInfo);
    void onRejectOrderToMt();
    void onAddTableToWx();
    void onCancelOrderToWx();

}
