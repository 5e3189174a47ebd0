/*
 * Builds a dialog for editing a name. The Builder collects a title, button texts and listeners, an
 * initial input text and a cancelable flag. createDoubleButton then inflates the layout, wires the
 * views and returns the dialog, and the Builder keeps a reference to it. getDialog, getInputText
 * and dismissDialog read that kept state, so they only work after createDoubleButton has run.
 * ModifyNameInputDialog itself only forwards its two constructors to Dialog.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;

public class ModifyNameInputDialog extends Dialog {
    public ModifyNameInputDialog(Context context) {
        super(context);
    }

    public ModifyNameInputDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
        /**
         * Assigned by createDoubleButton; calling it again replaces this with a new dialog, and
         * dismissDialog then acts only on the newest one.
         */
        private ModifyNameInputDialog dialog;
        private Button btnCancel;
        private EditText etInput;
        /**
         * Copied into etInput when the dialog is created; changing it afterwards does not update
         * an existing dialog.
         */
        private String inputText;
        private boolean mIsCancelable = true;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Does nothing if createDoubleButton has not run yet, because dialog is still null.
         */
        public void dismissDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public ModifyNameInputDialog getDialog() {
            return dialog;
        }

        public void setInputText(String text) {
            this.inputText = text;
        }

        /**
         * Reads the live EditText rather than inputText, so it returns what the user typed;
         * etInput is only assigned in createDoubleButton, so call this after it.
         */
        public String getInputText() {
            return etInput.getText().toString();
        }

        /**
         * Applied through setCancelable at the end of createDoubleButton, so it must be set before
         * that call to have any effect.
         */
        public Builder setCancelableMethod(Boolean b){
            this.mIsCancelable = b;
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

        public ModifyNameInputDialog createDoubleButton() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            dialog = new ModifyNameInputDialog(context, R.style.commom_input_dialog);
            // 将布局设置给Dialog
            View layout = inflater.inflate(R.layout.view_modify_name_input_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tvTitle = layout.findViewById(R.id.tv_title);
            ImageView ivClose = layout.findViewById(R.id.iv_close_window);
            Button btnConfirm = layout.findViewById(R.id.btn_confirm);
            btnCancel = layout.findViewById(R.id.btn_cancel);
            etInput = layout.findViewById(R.id.et_input);
            tvTitle.setText(title);
            //关闭按钮
            ivClose.setOnClickListener(v -> dismissDialog());

            //光标移到文本末尾
            etInput.setText(inputText);
            // Places the cursor after the last character; with a null or empty inputText the
            // length is 0 and the cursor sits at the start.
            etInput.setSelection(etInput.getText().length());

            // 设置按钮
            if (positiveButtonText != null) {
                // A button whose text was never set is hidden; one that has text but no listener
                // is shown but does nothing when clicked.
                btnConfirm.setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    // The listener receives the dialog and BUTTON_POSITIVE; the dialog is not
                    // dismissed automatically, so the listener must dismiss it if needed.
                    btnConfirm.setOnClickListener(v -> positiveButtonClickListener.onClick(
                            dialog,
                            DialogInterface.BUTTON_POSITIVE)
                    );
                }
            } else {
                btnConfirm.setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                btnCancel.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    // Likewise reports BUTTON_NEGATIVE and leaves dismissal to the listener.
                    btnCancel.setOnClickListener(v -> negativeButtonClickListener.onClick(
                            dialog,
                            DialogInterface.BUTTON_NEGATIVE)
                    );
                }
            } else {
                btnCancel.setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            dialog.setCancelable(mIsCancelable);
            return dialog;
        }

        /**
         * Both helpers resolve resource ids against the Builder's context.
         */
        String getStringRes(int id) {
            return context.getResources().getString(id);
        }

        int getColorRes(int id) {
            return context.getResources().getColor(id);
        }
    }
}
