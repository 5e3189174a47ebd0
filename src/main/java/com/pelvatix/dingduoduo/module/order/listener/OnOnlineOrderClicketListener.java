/*
 * Callbacks for online order cards. Most methods receive the ResModelsRecord being acted on,
 * covering table choice, meal date, time, order check, reject, receive, modify, cancel and update
 * confirmation. onReleaseTable takes a TableModel, onCancelTable takes nothing, and onCall passes
 * a phone number with a boolean flag.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.AreaTableModel.TableModel;
import com.pelvatix.data.model.order.ResModelsRecord;

public interface OnOnlineOrderClicketListener {
    void onSelectTable(ResModelsRecord record);
    void onSwitchMealDate(ResModelsRecord record);
    void onCheckTakeOrder(ResModelsRecord record);
    void onRejectOrder(ResModelsRecord record);
    void onReceiveOrder(ResModelsRecord record);
    void onModifyOrder(ResModelsRecord record);
    void onCancelOrder(ResModelsRecord record);
    void onReleaseTable(TableModel table);
    void onCancelTable();
    void onCall(String phone,boolean flag);
    void onSelectTime(ResModelsRecord record);
    void onConfirmUpdate(ResModelsRecord record);

}
