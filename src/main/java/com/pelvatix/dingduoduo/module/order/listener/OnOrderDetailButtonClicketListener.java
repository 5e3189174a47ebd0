/*
 * Single callback that delivers the OrderDetailButtonModel of a clicked button.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.OrderDetailButtonModel;

public interface OnOrderDetailButtonClicketListener {
    void onClicket(OrderDetailButtonModel model);
}
