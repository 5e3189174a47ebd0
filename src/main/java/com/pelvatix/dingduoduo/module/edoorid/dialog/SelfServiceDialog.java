/*
 * Shows the exclusive waiter's name and phone number for a table, in the shared confirm layout
 * reduced to one acknowledge button. Callers must use show(name, mobile): it shows the dialog
 * first so the views exist, then builds the text from whichever values are non-empty.
 */
package com.pelvatix.dingduoduo.module.edoorid.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;

/**
 * 专属服务：这一桌的专属服务员和电话。
 */
public class SelfServiceDialog extends Dialog {

    public SelfServiceDialog(BaseActivity activity) {
        super(activity, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edoor_confirm);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_escreen_self_service);
        ((TextView) findViewById(R.id.tv_confirm)).setText(R.string.caption_common_known);
        // With cancel hidden, the relabelled confirm button is the only button left, and it just
        // closes the dialog.
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    /** Either may be empty (the caller makes sure one is there); the empty one is left out. */
    public void show(String name, String mobile) {
        show();
        StringBuilder text = new StringBuilder();
        // A null or empty name adds nothing, so the text can start directly with the mobile line.
        if (!TextUtils.isEmpty(name)) text.append(getContext().getString(R.string.caption_escreen_self_service_name, name));
        if (!TextUtils.isEmpty(mobile)) {
            // The newline goes in only when a name line is already there. With both values the
            // text is the name line, a newline, then the mobile line; with only the mobile it is
            // the mobile line with no leading newline.
            if (text.length() > 0) text.append('\n');
            text.append(getContext().getString(R.string.caption_escreen_self_service_mobile, mobile));
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text);
    }
}
