/*
 * Confirms leaving door-sign mode. It uses the shared confirm layout with logout texts and keeps
 * the layout's own confirm label. Cancel dismisses the dialog and then notifies the listener.
 * Confirm only notifies it, passing this dialog so the listener can close it when its logout work
 * is done. The listener is used without a null check, so one must be given.
 */
package com.pelvatix.dingduoduo.module.edoorid.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.OnOperateListener;

/**
 * 退出电子门牌（退出登录）前的确认；确认由监听处理。
 */
public class EScreenLogoutDialog extends Dialog {

    private OnOperateListener mListener;

    public EScreenLogoutDialog(BaseActivity activity, OnOperateListener listener) {
        super(activity, R.style.common_dialog);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edoor_confirm);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_escreen_logout);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.caption_escreen_logout_tips);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            mListener.onCancel(this);
        });
        // Unlike cancel, the dialog is not dismissed here.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> mListener.onConfirm(this));
    }
}
