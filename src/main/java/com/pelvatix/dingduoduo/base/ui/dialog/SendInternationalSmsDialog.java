/*
 * Builds a non-cancelable dialog from the dialog_send_international_sms layout, with a close icon
 * and two buttons that report to one shared listener. Call setClickListener before createDialog,
 * because the listener is read only while building.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvatix.dingduoduo.R;

public class SendInternationalSmsDialog extends Dialog {

    public SendInternationalSmsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private DialogInterface.OnClickListener onClickListener;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setClickListener(DialogInterface.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }


        public SendInternationalSmsDialog createDialog() {
            /*实例化布局对象*/
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            /*实例化自定义样式Dialog*/
            final SendInternationalSmsDialog dialog
                    = new SendInternationalSmsDialog(context, R.style.commom_input_dialog);

            View layout = inflater.inflate(R.layout.dialog_send_international_sms, null);
            ImageView iv_close_window = layout.findViewById(R.id.iv_close_window);
            iv_close_window.setOnClickListener(view -> dialog.dismiss());
            Button button_left = layout.findViewById(R.id.bt_left);
            Button button_right = layout.findViewById(R.id.bt_right);
            // Both buttons go to the same listener and are told apart by the which argument: the
            // left button sends BUTTON_POSITIVE and the right one BUTTON_NEGATIVE. Without a
            // listener neither button gets a handler, and no button click dismisses the dialog.
            if (onClickListener != null) {
                button_left.setOnClickListener(view -> onClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
                button_right.setOnClickListener(view -> onClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            }


            dialog.setContentView(layout);
            // The back key does not close it, so the close icon or a listener calling dismiss are
            // the ways out.
            dialog.setCancelable(false);

            return dialog;
        }
    }

}
