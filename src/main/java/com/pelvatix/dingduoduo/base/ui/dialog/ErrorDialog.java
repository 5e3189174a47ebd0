/*
 * Builds an error dialog on top of MessageDialog, with an error title and a confirm button that
 * dismisses the dialog unless told otherwise. The Builder gathers the title, the message, and
 * three buttons (positive, cancel and operation) with their listeners, plus whether the positive
 * and cancel buttons are shown. create constructs a new ErrorDialog and copies every builder field
 * onto it in a fixed order, and show does the same and then displays the result.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.pelvatix.dingduoduo.R;

public class ErrorDialog extends MessageDialog {
    /**
     * Sets the defaults here, so that the values Builder.create() passes on afterwards replace them.
     */
    public ErrorDialog(Context context) {
        super(context);
        setTitle(R.string.caption_common_error);
        setCancelBtnVisible(false);
        setPositiveButton(R.string.caption_common_confirm, Dialog::dismiss);
    }

    public static class Builder {
        private Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositive;
        private CharSequence mCancel;
        private CharSequence mOperation;
        private MessageDialog.OnClickListener mPositiveClickListener;
        private MessageDialog.OnClickListener mCancelClickListener;
        private MessageDialog.OnClickListener mOperationClickListener;
        /**
         * Cancel starts hidden and positive starts shown, matching the single-button default set
         * in the constructor.
         */
        private boolean mIsCancelBtnVisible = false;
        private boolean mIsPositiveBtnVisible = true;
        /**
         * Shared by every builder; as a method reference, it dismisses whichever dialog the
         * listener is invoked with.
         */
        private static MessageDialog.OnClickListener sDefaultOnClickListener = Dialog::dismiss;

        /**
         * Starting with the error title and the dismissing listener means a builder given only a
         * message still produces a titled dialog whose positive button closes it.
         */
        public Builder(Context context) {
            mContext = context;
            mTitle = mContext.getText(R.string.caption_common_error);
            mPositiveClickListener = sDefaultOnClickListener;
        }


        //region Title
        public Builder setTitle(int resId) {
            mTitle = mContext.getText(resId);
            return this;
        }

        public Builder setTitle(String text) {
            mTitle = text;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }
        //endregion

        //region Message
        public Builder setMessage(int resId) {
            mMessage = mContext.getText(resId);

            return this;
        }

        public Builder setMessage(String text) {
            mMessage = text;
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessage = text;
            return this;
        }
        //endregion

        //region Positive
        public Builder setPositiveButton(MessageDialog.OnClickListener listener) {
            // Replaces only the listener; the positive label stays as previously set, or null if
            // it was never set.
            mPositiveClickListener = listener;
            return this;
        }

        /**
         * Resolves the resource with the builder's context and delegates to the CharSequence
         * overload.
         */
        public Builder setPositiveButton(int positiveText, MessageDialog.OnClickListener listener) {
            return setPositiveButton(mContext.getText(positiveText), listener);
        }


        /**
         * 设置单独的PositiveBtn 是否可见
         *
         * @param bool 可见：true，不可见：false
         * @return Builder
         */
        public Builder setPositiveBtnVisible(boolean bool) {
            mIsPositiveBtnVisible = bool;
            return this;
        }

        public Builder setPositiveButton(CharSequence positive, MessageDialog.OnClickListener listener) {
            mPositive = positive;
            mPositiveClickListener = listener;
            return this;
        }
        //endregion

        //region Cancel
        public Builder setCancelButton(MessageDialog.OnClickListener listener) {
            // Replaces only the listener and leaves the cancel label as it was.
            mCancelClickListener = listener;
            return this;
        }

        /**
         * Despite its name, positiveText is the cancel label's resource id; it is resolved and
         * passed on as the cancel text.
         */
        public Builder setCancelButton(int positiveText, MessageDialog.OnClickListener listener) {
            return setCancelButton(mContext.getText(positiveText), listener);
        }

        public Builder setCancelButton(CharSequence cancel, MessageDialog.OnClickListener listener) {
            mCancelClickListener = listener;
            mCancel = cancel;
            return this;
        }

        public Builder setCancelBtnVisible(boolean bool) {
            this.mIsCancelBtnVisible = bool;
            return this;
        }


        //endregion

        public Builder setOperationButton(int resId, MessageDialog.OnClickListener listener) {
            // Resolves the resource and delegates, so both overloads store the same kind of value.
            return setOperationButton(mContext.getText(resId), listener);
        }

        public Builder setOperationButton(CharSequence operation, MessageDialog.OnClickListener listener) {
            mOperation = operation;
            mOperationClickListener = listener;
            return this;
        }

        /**
         * Labels and listeners that were never set on the builder are passed on as null, and
         * visibility flags are always passed, so both buttons' visibility is set explicitly on
         * every build.
         */
        public ErrorDialog create() {
            final ErrorDialog dialog = new ErrorDialog(mContext);
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            dialog.setPositiveButton(mPositive, mPositiveClickListener);
            dialog.setPositiveBtnVisible(mIsPositiveBtnVisible);
            dialog.setCancelButton(mCancel, mCancelClickListener);
            dialog.setCancelBtnVisible(mIsCancelBtnVisible);
            dialog.setOperationButton(mOperation, mOperationClickListener);
            return dialog;
        }

        /**
         * Builds and displays in one call, returning the dialog so the caller can dismiss it
         * later.
         */
        public ErrorDialog show() {
            ErrorDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
