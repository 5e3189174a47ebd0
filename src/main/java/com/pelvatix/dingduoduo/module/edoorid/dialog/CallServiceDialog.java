/*
 * Asks a diner at the door sign to confirm calling a waiter and reports the answer to an
 * OnOperateListener. Cancel dismisses the dialog itself before telling the listener. Confirm only
 * calls the listener and leaves the dialog open, so the listener has to close it. The listener is
 * used without a null check, so one must always be passed in.
 */
package com.pelvatix.dingduoduo.module.edoorid.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.OnOperateListener;

/**
 * 电子门牌上顾客呼叫服务员前的确认；确认由监听处理（关闭并发出呼叫）。
 */
public class CallServiceDialog extends Dialog {

    private OnOperateListener mListener;

    public CallServiceDialog(BaseActivity activity, OnOperateListener listener) {
        super(activity, R.style.common_dialog);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edoor_confirm);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_escreen_call_service);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.caption_escreen_call_service_tips);
        ((TextView) findViewById(R.id.tv_confirm)).setText(R.string.caption_escreen_call);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            mListener.onCancel(this);
        });
        // The dialog is not dismissed here; it is passed to onConfirm so the listener can close
        // it.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> mListener.onConfirm(this));
    }
}
