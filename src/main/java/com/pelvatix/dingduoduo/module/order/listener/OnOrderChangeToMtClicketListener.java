/*
 * Callbacks for calling a phone number and for a click that carries the order record, its
 * OrderChangeToMtResModel dishes and an int status.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.OrderChangeToMtModel.OrderChangeToMtResModel;
import com.pelvatix.data.model.order.ResModelsRecord;

public interface OnOrderChangeToMtClicketListener {
    void onCall(String phone);
    void onClicket(ResModelsRecord order, OrderChangeToMtResModel dishes,int dishesStatus);

}
