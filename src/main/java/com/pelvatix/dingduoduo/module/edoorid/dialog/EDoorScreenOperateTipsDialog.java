/*
 * Confirms locking or unlocking a table door sign; one dialog serves both actions by swapping its
 * message. Callers use show(int) rather than plain show(): it shows the dialog first, which runs
 * onCreate and assigns tvContent, and then sets the message for the state. Both buttons close the
 * dialog. Only confirm calls the nested listener, and that listener may be null.
 */
package com.pelvatix.dingduoduo.module.edoorid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.dingduoduo.R;

/**
 * 锁定/解锁桌台电子门牌前的确认。show(state)：state 0（正常）问锁定，其他值问解锁。
 */
public class EDoorScreenOperateTipsDialog extends Dialog {

    private OnOperateListener mListener;
    private TextView tvContent;

    public EDoorScreenOperateTipsDialog(@NonNull Context context, OnOperateListener listener) {
        super(context, R.style.common_dialog);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edoor_confirm);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_edoor_screen_operate_title);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onConfirm();
        });
    }

    public void show(int state) {
        // Showing the dialog runs onCreate on first use, and onCreate is what assigns tvContent.
        // Setting the text before this line would use a null field.
        show();
        tvContent.setText(state == 0 ? R.string.caption_edoor_screen_lock_tips : R.string.caption_edoor_screen_unlock_tips);
    }

    /**
     * A listener of its own with only onConfirm, unlike the shared OnOperateListener the other
     * dialogs take; cancel reports nothing.
     */
    public interface OnOperateListener {
        void onConfirm();
    }
}
