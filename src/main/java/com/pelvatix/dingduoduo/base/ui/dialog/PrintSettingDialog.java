/*
 * Builds a dialog with two print buttons, btn_print_58 and btn_print_80, plus a close icon. The
 * Builder stores one listener for each button and the cancelable flag. createButtonDialog inflates
 * the layout, attaches the click handlers and returns a new dialog on each call.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.dingduoduo.R;

public class PrintSettingDialog extends Dialog {
    public PrintSettingDialog(Context context) {
        super(context);
    }

    public PrintSettingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context mContext;

        private boolean mIsCancelable = true;

        /**
         * Both are invoked without a null check, so each must be set before its button can be
         * tapped.
         */
        private DialogInterface.OnClickListener mPrint58ClickListener, mPrint80ClickListener;

        public Builder(Context context) {
            mContext = context;
        }


        public Builder setCancelableMethod(Boolean b) {
            this.mIsCancelable = b;
            return this;
        }


        public Builder setPrint58Listener(DialogInterface.OnClickListener listener) {
            mPrint58ClickListener = listener;
            return this;
        }
        public Builder setPrint80Listener(DialogInterface.OnClickListener listener) {
            mPrint80ClickListener = listener;
            return this;
        }

        public PrintSettingDialog createButtonDialog() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final PrintSettingDialog dialog = new PrintSettingDialog(mContext, R.style.commom_input_dialog);
            // 将布局设置给Dialog
            View layout = inflater.inflate(R.layout.dialog_print_setting, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The 58 button reports BUTTON_NEGATIVE and the 80 button reports BUTTON_POSITIVE, so
            // one shared listener can tell them apart by the which argument; neither button
            // dismisses the dialog on its own.
            layout.findViewById(R.id.btn_print_58).setOnClickListener(v -> mPrint58ClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            layout.findViewById(R.id.btn_print_80).setOnClickListener(v -> mPrint80ClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            // Closes whatever mIsCancelable is, because that flag only governs cancelling with the
            // back key.
            layout.findViewById(R.id.iv_close_window).setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(layout);
            dialog.setCancelable(mIsCancelable);
            return dialog;
        }

        public String getStringRes(int id) {
            return mContext.getResources().getString(id);
        }

    }
}
