/*
 * Take-wine callbacks: one submits the phone, pick code, sex, anonymity flag and remark, and the
 * other asks for the code to be sent.
 */
package com.pelvatix.dingduoduo.module.order.listener;

public interface OnTakeWineClickListener {
    void onTakeClick(String receiverPhone,String pickCode,String sex,boolean isAnonymous,String wineRemark);
    void onSendTakeWineCode();
}
