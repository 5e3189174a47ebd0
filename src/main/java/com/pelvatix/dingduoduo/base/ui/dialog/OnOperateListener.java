package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;

/**
 * 自定义监听
 */
public interface OnOperateListener {

    /**
     * 确认
     */
    void onConfirm(Dialog dialog);

    /**
     * 取消
     */
    void onCancel(Dialog dialog);
}
