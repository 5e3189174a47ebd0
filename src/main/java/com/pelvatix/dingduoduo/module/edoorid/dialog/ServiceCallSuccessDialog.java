/*
 * Tells the diner that the waiter call has gone out. It uses the shared confirm layout with the
 * cancel button hidden and confirm relabelled as an acknowledgement. The only button dismisses the
 * dialog, and no listener is involved, so nothing runs after it closes.
 */
package com.pelvatix.dingduoduo.module.edoorid.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;

/**
 * 呼叫已发出：告诉顾客服务员马上就到。
 */
public class ServiceCallSuccessDialog extends Dialog {

    public ServiceCallSuccessDialog(BaseActivity activity) {
        super(activity, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edoor_confirm);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_escreen_call_success);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.caption_escreen_call_success_tips);
        ((TextView) findViewById(R.id.tv_confirm)).setText(R.string.caption_common_known);
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
