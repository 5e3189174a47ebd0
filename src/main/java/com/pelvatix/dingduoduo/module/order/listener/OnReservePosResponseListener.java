/*
 * Callbacks: onPosResponse carries a reserveCode string, and onRequestError carries an error
 * description.
 */
package com.pelvatix.dingduoduo.module.order.listener;

public interface OnReservePosResponseListener {
    void onPosResponse(String reserveCode);
    void onRequestError(String desc);
}
