/*
 * Builds a two-button question dialog with a title. It also provides bindButton, which the other
 * dialogs in this package use to label a button and route its tap. A button with a listener passes
 * the dialog and a BUTTON_ constant to that listener and leaves closing to it. A button without a
 * listener simply dismisses the dialog.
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
 * Question dialog with a title and two buttons.
 */
public class CommonConfirmDialog extends Dialog {

    public CommonConfirmDialog(Context context) {
        super(context, R.style.SharedUiDialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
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

        /** Whether Back and a touch outside close the dialog. */
        public Builder setCancelableMethod(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call inflates a new layout and makes a new dialog, so one builder can be reused.
         * Text left unset keeps the layout's label, and a listener left unset makes its button
         * dismiss the dialog.
         */
        public CommonConfirmDialog createDoubleButton() {
            CommonConfirmDialog dialog = new CommonConfirmDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common_confirm, null);
            dialog.setContentView(layout);
            ((TextView) layout.findViewById(R.id.tv_title)).setText(title);
            bindButton(dialog, layout.findViewById(R.id.btn_confirm), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, layout.findViewById(R.id.btn_cancel), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // The same flag covers Back and touches outside, and it defaults to true.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }

    /** Shows the button with its text (or keeps the layout's), and reports taps to the listener. */
    static void bindButton(Dialog dialog, TextView button, String text, DialogInterface.OnClickListener listener, int which) {
        // Null text keeps the label from the layout, for example when setPositiveButton was never
        // called with text.
        if (text != null) {
            button.setText(text);
        }
        // This replaces any earlier click listener on the button, so binding the same button twice
        // keeps only the last binding.
        button.setOnClickListener(v -> {
            // With a listener set, the dialog stays open after the tap. The listener must call
            // dismiss if the dialog should close.
            if (listener != null) {
                listener.onClick(dialog, which);
            } else {
                dialog.dismiss();
            }
        });
    }
}
