/*
 * Shows a scan-success notice whose single button, bound through ButterKnife, closes it. onCreate
 * binds after the layout is set. dismiss unbinds and clears the binder, so a second dismiss, or a
 * dismiss before onCreate, skips the unbind.
 */
package com.pelvatix.dingduoduo.module.edoorid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.dingduoduo.R;

/**
 * 扫码成功的提示，点"我知道了"关闭。
 */
public class SweepSuccessDialog extends Dialog {

    private Unbinder bind;

    public SweepSuccessDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sweep_success);
        // Binding must come after setContentView, because the views it looks up exist only from
        // then on.
        bind = ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // bind is null before onCreate and after the first dismiss, so unbind runs at most once
        // per binding.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
