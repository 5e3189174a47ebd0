/*
 * Confirm callback that carries the order, the chosen reject reason id and the reason text.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.ResModelsRecord;

public interface OnRejectOrderReasonClicketListener {
    void onConfirm(ResModelsRecord order, int rejectReasonId, String rejectReason);
}
