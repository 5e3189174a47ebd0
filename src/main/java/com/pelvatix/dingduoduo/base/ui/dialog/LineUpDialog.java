/*
 * Builds a dialog with two action buttons and a close icon from dialog_line_up. The Builder stores
 * a cancelable flag and two listeners. createButtonDialog inflates the layout, sends taps on the
 * order-detail button to the negative listener and taps on the line-up button to the positive
 * listener, and returns the dialog unshown.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.dingduoduo.R;

public class LineUpDialog extends Dialog {


    public LineUpDialog(Context context) {
        super(context);
    }


    public LineUpDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context mContext;
        /**
         * Defaults to true, so back-button dismissal is allowed unless disabled.
         */
        private boolean mIsCancelable = true;
        private DialogInterface.OnClickListener mPositiveButtonClickListener;
        private DialogInterface.OnClickListener mNegativeButtonClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * The Boolean argument is unboxed on assignment, so passing null throws a
         * NullPointerException.
         */
        public Builder setCancelableMethod(Boolean isCancelable) {
            this.mIsCancelable = isCancelable;
            return this;
        }

        public Builder setPositiveButton(
                DialogInterface.OnClickListener listener) {

            this.mPositiveButtonClickListener = listener;
            return this;
        }


        public Builder setNegativeButton(
                DialogInterface.OnClickListener listener) {
            this.mNegativeButtonClickListener = listener;
            return this;
        }


        /**
         * Both listeners should be set before either button can be tapped: they are called without
         * a null check, so an unset one throws a NullPointerException on tap.
         */
        public LineUpDialog createButtonDialog() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            LineUpDialog dialog = new LineUpDialog(mContext, R.style.commom_input_dialog);
            View layout = inflater.inflate(R.layout.dialog_line_up,
                    null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            layout.findViewById(R.id.btn_order_detail).setOnClickListener(view -> mNegativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            layout.findViewById(R.id.btn_line_up).setOnClickListener(view -> mPositiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            // Dismisses directly without calling either listener.
            layout.findViewById(R.id.iv_close_window).setOnClickListener(view -> dialog.dismiss());
            dialog.setContentView(layout);
            dialog.setCancelable(mIsCancelable);
            return dialog;
        }

        /**
         * Resolves a string resource with the builder's context; createButtonDialog does not use
         * it.
         */
        public String getStringRes(int resId) {
            return mContext.getResources().getString(resId);
        }
    }
}
