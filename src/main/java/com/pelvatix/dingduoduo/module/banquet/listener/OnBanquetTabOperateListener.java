/*
 * Callback through which a banquet tab switches the create-banquet button between enabled and
 * disabled.
 */
package com.pelvatix.dingduoduo.module.banquet.listener;

public interface OnBanquetTabOperateListener {
    void enableCreateBanquetBtn(boolean enable);
}
