/*
 * Builds a two-button dialog that shows a phone number. The Builder stores the number, the two
 * button texts, their listeners and the cancel setting. createDoubleButton inflates the layout,
 * puts the number in tv_phone and binds both buttons through CommonConfirmDialog.bindButton.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;

/**
 * Asks whether to call the number shown as the title.
 */
public class CallPhoneDialog extends Dialog {

    public CallPhoneDialog(Context context) {
        super(context, R.style.SharedUiDialog);
    }

    public static class Builder {
        private final Context context;
        private String phone;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** The phone number to call. */
        public Builder setTitle(String phone) {
            // The number is only shown as text. The dialog places no call itself, so the positive
            // listener must do the calling.
            this.phone = phone;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setCancelableMethod(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call builds a new dialog. A null button text keeps the layout's label, and a null
         * listener makes that button only dismiss the dialog.
         */
        public CallPhoneDialog createDoubleButton() {
            CallPhoneDialog dialog = new CallPhoneDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
            dialog.setContentView(layout);
            ((TextView) layout.findViewById(R.id.tv_phone)).setText(phone);
            // The listener receives BUTTON_POSITIVE as which, and the cancel button passes
            // BUTTON_NEGATIVE. This lets one listener tell the two buttons apart.
            CommonConfirmDialog.bindButton(dialog, layout.findViewById(R.id.btn_confirm), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            CommonConfirmDialog.bindButton(dialog, layout.findViewById(R.id.btn_cancel), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // cancelable starts as true, so unless setCancelableMethod(false) is called, both Back
            // and a touch outside close the dialog.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }
}
