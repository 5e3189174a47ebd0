/*
 * Adds a call callback that receives a related user's mobile number.
 */
package com.pelvatix.dingduoduo.module.mine.listener;

public interface OnCustomerClickedPlusListener extends OnCustomerClickedListener{
    void onRelationUserCallClick(String relationUserMobile);
}
