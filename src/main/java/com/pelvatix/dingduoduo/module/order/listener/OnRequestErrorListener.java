/*
 * Callback that receives the Throwable from a failed network request.
 */
package com.pelvatix.dingduoduo.module.order.listener;

public interface OnRequestErrorListener {
    void requestNetworkError(Throwable e);
}
