/*
 * Callback that carries a dishes item id and its new feedback text.
 */
package com.pelvatix.dingduoduo.module.order.listener;

public interface OnModifyFeedBackClickListener {
    void onModifyFeedBackClick(int dishesItemId, String feedBack);
}
