/*
 * Wires the popup's four view fields and its confirm click handler to views found by id in the
 * inflated layout, and releases them in unbind. ButterKnife.bind creates it, and unbind may only
 * succeed once.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class SendESignPopupWindow_ViewBinding implements Unbinder {
    private SendESignPopupWindow target;

    private View tvConfirmView;

    @UiThread
    public SendESignPopupWindow_ViewBinding(SendESignPopupWindow target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name, if the id is missing from the layout or
        // the view has the wrong type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvID'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirmView = view;
        // The debouncing listener ignores a rapid repeat tap, so onConfirm is not fired twice by a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendESignPopupWindow target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvID = null;
        target.tvPhone = null;
        target.ivQrCode = null;

        // Removing the listener stops the confirm view from keeping the popup alive through the
        // click callback.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
