/*
 * Callback pair: onPosResponse carries no data, and onRequestError carries an error description
 * string.
 */
package com.pelvatix.dingduoduo.module.order.listener;

public interface OnChangePosResponseListener {

    void onPosResponse();

    void onRequestError(String desc);
}
