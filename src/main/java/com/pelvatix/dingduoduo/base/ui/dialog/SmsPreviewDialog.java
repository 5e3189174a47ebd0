/*
 * Builds a confirmation dialog that previews an SMS before it is sent. The Builder stores the
 * number, the text, a cancelable flag and two click listeners; createButtonDialog inflates the
 * layout, fills the views and routes the cancel and send buttons to those listeners. The close
 * icon dismisses the dialog directly. The message body scrolls and is limited to half the screen
 * height.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;

public class SmsPreviewDialog extends Dialog {

    public SmsPreviewDialog(Context context) {
        super(context);
    }

    public SmsPreviewDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context mContext;
        private View mContentView;
        /**
         * Default to empty strings so the dialog can be built with no number or content set.
         */
        private String mSendNumber = "";
        private String mSmsContent = "";
        private DialogInterface.OnClickListener mNegativeButtonClickListener;
        private DialogInterface.OnClickListener mPositiveButtonClickListener;
        private boolean mIsCancelable = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancelableMethod(Boolean isCancelable) {
            mIsCancelable = isCancelable;
            return this;
        }

        public Builder setSendNumber(String sendNumber) {
            mSendNumber = sendNumber;
            return this;
        }

        public Builder setSmsContent(String smsContent) {
            mSmsContent = smsContent;
            return this;
        }

        /**
         * The stored view is not used by createButtonDialog, which always inflates its own layout.
         */
        public Builder setContentView(View v) {
            this.mContentView = v;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener negativeButtonClickListener) {
            this.mNegativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener positiveButtonClickListener) {
            this.mPositiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        /**
         * The send number is put into a formatted resource string; the button handlers use the
         * dialog local to this call.
         */
        public SmsPreviewDialog createButtonDialog() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom theme
            SmsPreviewDialog dialog = new SmsPreviewDialog(mContext, R.style.commom_input_dialog);
            View layout = inflater.inflate(R.layout.dialog_sms_preview, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.tv_send_number)).setText(String.format(getStringRes(R.string.caption_order_send_sms_number), mSendNumber));

            TextView smsContentView = layout.findViewById(R.id.tv_sms_content);
            smsContentView.setMovementMethod(ScrollingMovementMethod.getInstance());
            smsContentView.setText(mSmsContent);
            // Limits the body to half the screen height, so on a 2000-pixel-tall screen the text
            // area grows to at most 1000 pixels and scrolls beyond that.
            smsContentView.setMaxHeight((int) (0.5 * ScreenUtil.getScreenHeight(mContext)));

            // Both listeners are called without a null check, so they need to be set before a
            // button can be clicked; neither button dismisses the dialog by itself.
            layout.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                mNegativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            });

            layout.findViewById(R.id.btn_send).setOnClickListener(v -> {
                mPositiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            });

            // Closes without calling either listener.
            layout.findViewById(R.id.iv_dismiss).setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.setContentView(layout);
            dialog.setCancelable(mIsCancelable);
            return dialog;
        }

        public String getStringRes(int resId) {
            return mContext.getResources().getString(resId);
        }
    }
}
