/*
 * Shows a notice with one title line and a confirm action that closes it. Views are bound in
 * onCreate and unbound when the dialog is dismissed. show(String) opens the dialog first, so the
 * binding exists before the title is filled in with the given date.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.dingduoduo.R;

public class TableMarketActivityDialog extends Dialog {

    /**
     * Binding from onCreate; it is null before the first show and after dismiss.
     */
    private Unbinder bind;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    public TableMarketActivityDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_table_market_activity);
        // Binding fills tvTitle and attaches the confirm click handler, so neither works before
        // onCreate has run.
        bind = ButterKnife.bind(this);

    }


    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }

    /**
     * show() comes first because it triggers onCreate on first display, which binds tvTitle;
     * setting the text before that would reach a null field. The date is placed inside a fixed
     * message.
     */
    public void show(String tDate) {
        show();
        tvTitle.setText("请先创建【"+ tDate+"】台位宣传页");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Setting bind to null after unbinding prevents a second dismiss from unbinding again,
        // which would throw IllegalStateException.
        if(bind != null){
            bind.unbind();
            bind = null;
        }

    }
}
