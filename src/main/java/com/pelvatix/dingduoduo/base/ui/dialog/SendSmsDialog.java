/*
 * Builds an SMS-sending dialog with an editable message field, a checkbox, either a two-button row
 * or a float row of send options, and an optional share row. Callers set flags, texts, colors and
 * listeners on the nested Builder, then call createDoubleButton, which inflates
 * view_send_sms_dialog, binds the listeners and keeps the dialog, input field and checkbox in
 * fields. Those kept references make getInputText, dismiss and dismissDialog work only after a
 * build, and they always refer to the latest build. Apart from the close icon, each click is
 * forwarded to a caller's listener with the dialog and a which code, and nothing here dismisses
 * the dialog.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;

public class SendSmsDialog extends Dialog {

    public SendSmsDialog(Context context, int theme) {
        super(context, theme);
    }

    public SendSmsDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private String inputText;
        private String title;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener localButtonClickListener;
        private DialogInterface.OnClickListener wechatListener;
        private DialogInterface.OnClickListener weworkListener;
        private boolean mIsCancelable = true;
        /**
         * Starts true and changes only when the user toggles the checkbox. It is never copied onto
         * the checkbox, so until the first toggle it stays true whatever the checkbox shows.
         */
        private boolean mIsCarryChecked = true;
        private boolean mIsShowShareInvitation;
        private boolean mIsShowWeworkInvitation;
        private boolean mIsShowCloseIcon = true;
        private boolean mIsShowNegativeBtn = true;
        private boolean mIsShowPositiveBtn = true;
        /**
         * Float mode replaces the two-button row with the row of send options; the two flags below
         * choose which options appear in it.
         */
        private boolean mIsShowFloatButton = false;
        private boolean mIsShowLocalSmsButton = false;
        private boolean mIsShowWxSmsButton = false;
        private boolean mIsShowTempView = false;
        /**
         * -1 means unset. Since -1 is opaque white as an ARGB int, white can't be applied through
         * these colors.
         */
        private int mNegativeTextColor = -1;
        private int positiveTextColor = -1;
        /**
         * These three are assigned by createDoubleButton and stay null until then.
         */
        private SendSmsDialog dialog;
        private EditText etInput;
        private CheckBox cbCarryTemNum;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Void setters like this one can't be chained; call them separately on the builder before
         * createDoubleButton.
         */
        public void setIsShowShareInvitation(boolean showInvitation) {
            mIsShowShareInvitation = showInvitation;
        }

        public void setIsShowWeworkInvitation(boolean showInvitation) {
            mIsShowWeworkInvitation = showInvitation;
        }

        public void setInputText(String text) {
            this.inputText = text;
        }

        /**
         * Reads the live field, so it returns what the user typed rather than inputText. Calling
         * it before createDoubleButton throws NullPointerException, because etInput is still null.
         */
        public String getInputText() {
            return etInput.getText().toString();
        }

        public boolean getIsCarryChecked() {
            return mIsCarryChecked;
        }


        public void setIsShowCloseIcon(boolean showCloseIcon) {
            mIsShowCloseIcon = showCloseIcon;
        }

        public void setIsShowNegativeBtn(boolean showNegativeBtn) {
            mIsShowNegativeBtn = showNegativeBtn;
        }

        public void setIsShowPositiveBtn(boolean showPositiveBtn) {
            mIsShowPositiveBtn = showPositiveBtn;
        }

        /**
         * Example: (true, false, true) shows the float row with only the wechat SMS option and
         * hides the two-button row.
         */
        public void setIsShowFloatButton(boolean showFloatButton, boolean showLocalSmsBtn, boolean showWxSms) {
            mIsShowFloatButton = showFloatButton;
            mIsShowLocalSmsButton = showLocalSmsBtn;
            mIsShowWxSmsButton = showWxSms;
        }

        public void setNegativeTextColor(int color) {
            mNegativeTextColor = color;
        }

        public void setPositiveTextColor(int color) {
            positiveTextColor = color;
        }

        /**
         * Set the Cancelable of the Dialog.
         *
         * @param isCancelable
         */
        public Builder setCancelableMethod(Boolean isCancelable) {
            this.mIsCancelable = isCancelable;
            return this;
        }

        /**
         * Set the Dialog title from resource
         *
         * @param title
         */
        public SendSmsDialog.Builder setTitle(int title) {
            // The resource must be plain text: getText returns a CharSequence, and the cast throws
            // ClassCastException when the string carries styling spans.
            this.title = (String) context.getText(title);
            return this;
        }
        /**
         * Set the Dialog title from String
         *
         * @param title
         */

        public SendSmsDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         * @param listener
         */
        public SendSmsDialog.Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            // Same plain-text requirement as setTitle(int).
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public SendSmsDialog.Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText
         * @param listener
         */
        public SendSmsDialog.Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            // Same plain-text requirement as setTitle(int).
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public SendSmsDialog.Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Used only in float mode when the local SMS option is shown; that click calls this
         * listener with BUTTON_NEGATIVE.
         */
        public SendSmsDialog.Builder setLocalSmsButton(DialogInterface.OnClickListener listener) {
            this.localButtonClickListener = listener;
            return this;
        }

        public SendSmsDialog.Builder setWechatShareButton(DialogInterface.OnClickListener listener) {
            this.wechatListener = listener;
            return this;
        }

        public SendSmsDialog.Builder setWeworkShareButton(DialogInterface.OnClickListener listener) {
            this.weworkListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog and overwrites dialog, etInput and cbCarryTemNum, so the
         * builder's getters and dismiss methods then refer only to the newest dialog.
         */
        public SendSmsDialog createDoubleButton() {
            /*实例化布局对象*/
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            /*实例化自定义样式Dialog*/
            dialog
                    = new SendSmsDialog(context, R.style.commom_input_dialog);
            View layout = inflater.inflate(R.layout.view_send_sms_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            /*初始化对话框视图并设置布局参数*/
            TextView tv_title = layout.findViewById(R.id.tv_title);
            ImageView ivClose = layout.findViewById(R.id.iv_close_window);
            LinearLayout llTempView = layout.findViewById(R.id.ll_temp_view);
            LinearLayout llSendSms = layout.findViewById(R.id.ll_float_btn);
            LinearLayout llSendShare = layout.findViewById(R.id.ll_float_share_btn);
            LinearLayout llDoubleButton = layout.findViewById(R.id.ll_double_button);
            TextView tvSystemSms = layout.findViewById(R.id.tv_system_sms);
            TextView tvWxSms = layout.findViewById(R.id.tv_wechat_sms);
            TextView tvShareWework = layout.findViewById(R.id.tv_share_wework);
            TextView tvShareWechat = layout.findViewById(R.id.tv_share_wechat);
            Button btn_confirm = layout.findViewById(R.id.btn_confirm);
            Button btn_cancel = layout.findViewById(R.id.btn_cancel);
            etInput = layout.findViewById(R.id.et_input);
            cbCarryTemNum = layout.findViewById(R.id.cb_carry_temp_num);
            // A null title gives an empty text view. Unlike in RequestConfirmDialog, the title
            // view is not hidden.
            tv_title.setText(title);
            ivClose.setVisibility(mIsShowCloseIcon ? View.VISIBLE : View.GONE);
            // Closes through dismissDialog, which skips the isShowing check that dismiss makes.
            ivClose.setOnClickListener(view -> dismissDialog());

            if (positiveTextColor != -1) {
                btn_confirm.setTextColor(positiveTextColor);
            }
            if (mNegativeTextColor != -1) {
                btn_cancel.setTextColor(mNegativeTextColor);
            }
            // This block and the next both set view_line, and the negative block runs second, so
            // the line is visible exactly when mIsShowNegativeBtn is true. Example: positive shown
            // and negative hidden leaves the line GONE.
            if (mIsShowPositiveBtn) {
                btn_confirm.setVisibility(View.VISIBLE);
                layout.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            } else {
                btn_confirm.setVisibility(View.GONE);
                layout.findViewById(R.id.view_line).setVisibility(View.GONE);
            }
            if (mIsShowNegativeBtn) {
                btn_cancel.setVisibility(View.VISIBLE);
                layout.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            } else {
                btn_cancel.setVisibility(View.GONE);
                layout.findViewById(R.id.view_line).setVisibility(View.GONE);
            }
            etInput.setText(inputText);
            // Keeps mIsCarryChecked in step with the checkbox, so a button listener can read it
            // through getIsCarryChecked.
            cbCarryTemNum.setOnCheckedChangeListener((buttonView, isChecked) -> mIsCarryChecked = isChecked);
            // set the confirm button
            if (positiveButtonText != null) {
                // A missing text hides the button even when mIsShowPositiveBtn is true. The
                // confirm click reports BUTTON_POSITIVE.
                btn_confirm.setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    btn_confirm.setOnClickListener(v -> positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                btn_confirm.setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                // A missing text likewise hides the cancel button; its click reports
                // BUTTON_NEGATIVE.
                btn_cancel.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    btn_cancel.setOnClickListener(v -> negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
                }
            } else {
                // if no cancel button just set the visibility to GONE
                btn_cancel.setVisibility(View.GONE);
            }

            // Float mode hides the two-button row and its divider, so the confirm and cancel
            // buttons set up above are not visible. The send options reuse the same positive and
            // negative listeners instead.
            if (mIsShowFloatButton) {
                llSendSms.setVisibility(View.VISIBLE);
                TextView tvLocalSms = layout.findViewById(R.id.tv_local_sms);
                if (mIsShowLocalSmsButton) {
                    tvLocalSms.setVisibility(View.VISIBLE);
                    // Reports BUTTON_NEGATIVE, as every option in the float and share rows does.
                    tvLocalSms.setOnClickListener(view -> localButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
                } else {
                    tvLocalSms.setVisibility(View.GONE);
                }


                if (mIsShowWxSmsButton) {
                    tvWxSms.setVisibility(View.VISIBLE);
                    // Goes to the positive listener but with BUTTON_NEGATIVE, so that listener can
                    // tell this option (NEGATIVE) from the confirm button (POSITIVE) by which.
                    tvWxSms.setOnClickListener(view -> positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
                } else {
                    tvWxSms.setVisibility(View.GONE);
                }

                llDoubleButton.setVisibility(View.GONE);
                layout.findViewById(R.id.view_line1).setVisibility(View.GONE);
                if (negativeButtonClickListener != null) {
                    // The system SMS option goes to the negative listener with BUTTON_NEGATIVE,
                    // the same code the cancel button sends, so which can't tell the two apart.
                    tvSystemSms.setOnClickListener(view -> negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
                }
                tvWxSms.setOnClickListener(view -> positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            } else {
                llSendSms.setVisibility(View.GONE);
                llDoubleButton.setVisibility(View.VISIBLE);
                layout.findViewById(R.id.view_line1).setVisibility(View.VISIBLE);

            }

            // mIsShowTempView changes only through setIsShowTempView, declared after this method.
            if (mIsShowTempView) {
                llTempView.setVisibility(View.VISIBLE);
            } else {
                llTempView.setVisibility(View.GONE);
            }

            // In the share row, the wework option shows only when mIsShowWeworkInvitation is set.
            // The wechat option's visibility is not touched here and stays as the layout has it.
            if (mIsShowShareInvitation) {
                llSendShare.setVisibility(View.VISIBLE);
                if (mIsShowWeworkInvitation) {
                    tvShareWework.setVisibility(View.VISIBLE);
                    if (weworkListener != null) {
                        tvShareWework.setOnClickListener(v -> weworkListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
                    }
                } else {
                    tvShareWework.setVisibility(View.GONE);
                }

                if (wechatListener != null) {
                    tvShareWechat.setOnClickListener(v -> wechatListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
                }

            } else {
                llSendShare.setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            // Comes from setCancelableMethod and defaults to true.
            dialog.setCancelable(mIsCancelable);
            return dialog;
        }

        public void setIsShowTempView(boolean showTempView) {
            mIsShowTempView = showTempView;
        }

        /**
         * Does nothing when no dialog has been built or when it is not showing.
         */
        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /**
         * Dismisses without checking isShowing; the close icon uses this one.
         */
        public void dismissDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

}
