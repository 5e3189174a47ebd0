/*
 * Sign-in click callback that delivers the chosen OrderMemberModel.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.OrderMemberListModel.OrderMemberModel;

public interface OnSignInClickListener {
    void onClick(OrderMemberModel member);
}
