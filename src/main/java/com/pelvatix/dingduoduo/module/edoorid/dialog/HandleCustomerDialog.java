/*
 * Alerts staff that a diner has called from a table door sign and lets them handle it later or
 * now. It reuses the shared confirm layout and relabels both buttons. With a listener, "later"
 * closes the dialog and then calls onCancel. "Handle" leaves the closing to onConfirm.
 */
package com.pelvatix.dingduoduo.module.edoorid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.dialog.OnOperateListener;

/**
 * 电子门牌呼叫提醒：有顾客在桌台的电子门牌上呼叫服务员。没有监听时"去处理"只关闭提醒。
 */
public class HandleCustomerDialog extends Dialog {

    private OnOperateListener mListener;

    public HandleCustomerDialog(@NonNull Context context) {
        // Delegates with a null listener, the case that both click handlers below check for.
        this(context, null);
    }

    public HandleCustomerDialog(@NonNull Context context, OnOperateListener listener) {
        super(context, R.style.common_dialog);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edoor_confirm);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_edoor_call_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.caption_edoor_call_content);
        ((TextView) findViewById(R.id.tv_cancel)).setText(R.string.caption_edoor_call_later);
        ((TextView) findViewById(R.id.tv_confirm)).setText(R.string.caption_edoor_call_handle);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onCancel(this);
        });
        // With a listener the dialog stays open here, so onConfirm must dismiss it if it should
        // close.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfirm(this);
            } else {
                dismiss();
            }
        });
    }
}
