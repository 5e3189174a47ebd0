/*
 * Builds and drives an input dialog for sending an SMS, with a title, an editable text field, a
 * checkbox, optional confirm and cancel buttons and an optional scrollable preview of the message.
 * Callers set options on the Builder, then call createDoubleButton, which inflates the layout,
 * wires the views and keeps them in fields. startCountDown, getInputText and dismissDialog work on
 * those fields, so they can run only after createDoubleButton. During a countdown the cancel
 * button is disabled and shows the remaining seconds. cleaDisposable stops any running countdown.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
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

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SendSmsInputDialog extends Dialog {
    public SendSmsInputDialog(Context context) {
        super(context);
    }

    public SendSmsInputDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        /**
         * Subscription of the running countdown, or null before the first startCountDown; it is
         * disposed before a new countdown starts and by cleaDisposable.
         */
        private Disposable mDisposable;
        private String title;
        private String negativeButtonText;
        private String positiveButtonText;
        private String inputText;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        /**
         * Assigned by createDoubleButton; a new call replaces it, and dismissDialog and getDialog
         * use the latest instance.
         */
        private SendSmsInputDialog dialog;

        private EditText etInput;
        private CheckBox cbCarryTemNum;
        private Button btnCancel;
        private boolean mIsCancelable = true;
        /**
         * Follows the checkbox through its change listener; it starts as true no matter what the
         * checkbox shows at first.
         */
        private boolean mIsCarryChecked = true;
        private boolean mIsShowCloseIcon = true;
        /**
         * -1 means no color was set, and the layout's color is kept; because -1 is also the packed
         * int for opaque white, passing white has the same effect.
         */
        private int mNegativeTextColor = -1;
        private int positiveTextColor = -1;
        /**
         * An empty string hides the preview section; any non-empty text shows it.
         */
        private String mSmsContent = "";

        public Builder(Context context) {
            this.context = context;
        }

        public void dismissDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public SendSmsInputDialog getDialog() {
            return dialog;
        }

        public void setInputText(String inputText) {
            this.inputText = inputText;
        }

        /**
         * Reads the live field text, not the inputText set earlier, so it shows user edits;
         * etInput is only set by createDoubleButton.
         */
        public String getInputText() {
            return etInput.getText().toString();
        }

        /**
         * Returns the last state reported by the checkbox listener, or true if the user never
         * toggled it.
         */
        public boolean getIsCarryChecked() {
            return mIsCarryChecked;
        }

        public void setIsShowCloseIcon(boolean isShowCloseIcon) {
            mIsShowCloseIcon = isShowCloseIcon;
        }

        public void setNegativeTextColor(int negativeTextColor) {
            this.mNegativeTextColor = negativeTextColor;
        }

        public void setPositiveTextColor(int positiveTextColor) {
            this.positiveTextColor = positiveTextColor;
        }

        public Builder setCancelableMethod(Boolean isCancelable) {
            this.mIsCancelable = isCancelable;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setSmsContent(String smsContent) {
            this.mSmsContent = smsContent;
            return this;
        }

        /**
         * Options set after this call have no effect on the returned dialog, because each value is
         * copied into the views here.
         */
        public SendSmsInputDialog createDoubleButton() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            dialog = new SendSmsInputDialog(context, R.style.commom_input_dialog);
            View layout = inflater.inflate(R.layout.view_send_sms_input_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            ImageView ivClose = (ImageView) layout.findViewById(R.id.iv_close_window);
            Button btnConfirm = (Button) layout.findViewById(R.id.btn_confirm);
            btnCancel = (Button) layout.findViewById(R.id.btn_cancel);
            etInput = (EditText) layout.findViewById(R.id.et_input);
            cbCarryTemNum = (CheckBox) layout.findViewById(R.id.cb_carry_temp_num);

            tvTitle.setText(title);

            // With the icon hidden the close action is gone, and only the buttons or, if
            // cancelable, back or an outside touch close the dialog.
            ivClose.setVisibility(mIsShowCloseIcon ? View.VISIBLE : View.GONE);
            ivClose.setOnClickListener(v -> dismissDialog());

            if (positiveTextColor != -1) {
                btnConfirm.setTextColor(positiveTextColor);
            }
            if (mNegativeTextColor != -1) {
                btnCancel.setTextColor(mNegativeTextColor);
            }

            // Shows the preview label and content only for non-empty content;
            // ScrollingMovementMethod lets long text scroll inside its TextView.
            if (!TextUtils.isEmpty(mSmsContent)) {
                layout.findViewById(R.id.tv_sms_preview).setVisibility(View.VISIBLE);
                TextView tvSmsContent = (TextView) layout.findViewById(R.id.tv_sms_content);
                tvSmsContent.setVisibility(View.VISIBLE);
                tvSmsContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                tvSmsContent.setText(mSmsContent);
                LinearLayout tempView = (LinearLayout) layout.findViewById(R.id.ll_temp_view);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tempView.getLayoutParams();
                // The margins change the LayoutParams object in place without calling
                // setLayoutParams; the dialog is not laid out yet, so the first layout pass picks
                // them up.
                layoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.margin_5),
                        0, context.getResources().getDimensionPixelSize(R.dimen.margin_10));
            }

            etInput.setText(inputText);
            // Stores the new state on every change so getIsCarryChecked can report it after the
            // dialog closes.
            cbCarryTemNum.setOnCheckedChangeListener((buttonView, isChecked) -> mIsCarryChecked = isChecked);

            // A null label hides the button. A label with a null listener shows the button, but
            // clicking it does nothing, and the dialog is not dismissed automatically in either
            // case.
            if (null != positiveButtonText) {
                btnConfirm.setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    btnConfirm.setOnClickListener(v -> {
                        positiveButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    });
                }
            } else {
                btnConfirm.setVisibility(View.GONE);
            }
            if (null != negativeButtonText) {
                btnCancel.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    btnCancel.setOnClickListener(v ->
                            negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE));
                }
            } else {
                btnCancel.setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            // Applies the stored cancelable flag, which controls back-press and outside-touch
            // closing.
            dialog.setCancelable(mIsCancelable);
            return dialog;
        }

        /**
         * Runs only after createDoubleButton because it uses btnCancel. With countTime 3,
         * intervalRange emits 0,1,2,3 one second apart starting at once, so the label shows
         * 3,2,1,0, and on completion the button is re-enabled with its normal text and accent
         * color.
         */
        public void startCountDown(int countTime) {
            // Disposing the old subscription first stops two countdowns from writing to the same
            // button.
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            btnCancel.setEnabled(false);
            btnCancel.setTextColor(getColorRes(R.color.theme_text_light));
            mDisposable = Flowable.intervalRange(0, countTime + 1, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> btnCancel.setText(String.format(getStringRes(R.string.caption_detail_system_sms_count), countTime - aLong)))
                    .doOnComplete(() -> {
                        btnCancel.setEnabled(true);
                        btnCancel.setText(getStringRes(R.string.caption_detail_system_sms));
                        btnCancel.setTextColor(getColorRes(R.color.theme_text_accent));
                    }).subscribe();
        }

        String getStringRes(int id) {
            return context.getResources().getString(id);
        }

        int getColorRes(int id) {
            return context.getResources().getColor(id);
        }

        /**
         * Stops a running countdown so it no longer touches the button; the button keeps its
         * disabled state and countdown text.
         */
        public void cleaDisposable() {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
        }
    }
}
