package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;

/**
 * Dialog with a title, a message and up to three buttons. All content is held in fields and
 * applied to the views only in onCreate. Android runs onCreate once, on the first create() or
 * show(), so setters called after that do not change what is on screen.
 */
public class MessageDialog extends Dialog {
    private static final String LOG_TAG = MessageDialog.class.getSimpleName();

    private CharSequence mTitle;
    private CharSequence mMessage;

    private CharSequence mCancel;
    private CharSequence mPositive;
    private CharSequence mOperation;

    private OnClickListener mCancelClickListener;
    private OnClickListener mPositiveClickListener;
    private OnClickListener mOperationClickListener;

    private boolean mIsCancelBtnVisible = true;
    private boolean mIsPositiveBtnVisible = true;

    public MessageDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the findViewById calls below, or they return null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_common_message);

        final MessageDialog dialog = this;
        TextView tvTitle = findViewById(R.id.tv_dialog_header_title);
        // A null title or message leaves the text that the layout itself defines.
        if (mTitle != null) {
            tvTitle.setText(mTitle);
        }

        TextView tvMessage = findViewById(R.id.tv_message);
        if (mMessage != null) {
            tvMessage.setText(mMessage);
        }

        Button btnCancel = findViewById(R.id.btn_dialog_header_negative);

        if (mCancel != null) {
            btnCancel.setText(mCancel);
        }
        // INVISIBLE rather than GONE, so a hidden cancel or positive button still takes up its
        // space in the layout.
        btnCancel.setVisibility(mIsCancelBtnVisible ? View.VISIBLE : View.INVISIBLE);
        // With no listener, a tap only dismisses. With a listener, nothing else happens, so the
        // listener must call dismiss() itself to close the dialog.
        btnCancel.setOnClickListener(v -> {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(dialog);
            } else {
                dialog.dismiss();
            }
        });

        Button btnPositive = findViewById(R.id.btn_dialog_header_positive);
        if (mPositive != null) {
            btnPositive.setText(mPositive);
        }
        btnPositive.setVisibility(mIsPositiveBtnVisible ? View.VISIBLE : View.INVISIBLE);
        btnPositive.setOnClickListener(v -> {
            if (mPositiveClickListener != null) {
                mPositiveClickListener.onClick(dialog);
            } else {
                dialog.dismiss();
            }
        });

        Button btnOperation = findViewById(R.id.btn_operation);
        // The operation button is shown only when it has text. If text is set but the listener is
        // null, tapping does nothing and the dialog stays open.
        if (mOperation != null) {
            btnOperation.setText(mOperation);
            btnOperation.setOnClickListener(v -> {
                if (mOperationClickListener != null) {
                    mOperationClickListener.onClick(dialog);
                }
            });
        } else {
            btnOperation.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Uses getString, which drops styled spans. The button setters and Builder.setTitle(int)
        // use getText, which keeps them.
        mTitle = getContext().getString(titleId);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setMessage(int messageId) {
        mMessage = getContext().getString(messageId);
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
    }

    /**
     * Set the positive button resource and it's listener
     *
     * @param resId           the positive text resource id
     * @param clickListener the positive button click listener ,default is null
     */
    public void setPositiveButton(int resId, OnClickListener clickListener) {
        // Uses getText, so styled resource text keeps its spans on the button.
        setPositiveButton(getContext().getText(resId), clickListener);
    }

    /**
     * Set the ok button and it's listener
     *
     * @param positive         the confirm text
     * @param clickListener the positive button click listener.default is null
     */
    public void setPositiveButton(CharSequence positive, OnClickListener clickListener) {
        // A null text keeps the layout's default label, while the listener still replaces the
        // dismiss-only default.
        mPositive = positive;
        mPositiveClickListener = clickListener;
    }

    public void setPositiveBtnVisible(boolean isVisible) {
        mIsPositiveBtnVisible = isVisible;
    }

    /**
     * Set the cancel text and it's listener
     *
     * @param resId           the cancel text's resource id
     * @param clickListener the cancel button click listener.default is null
     */
    public void setCancelButton(int resId, OnClickListener clickListener) {
        setCancelButton(getContext().getText(resId), clickListener);
    }

    /**
     * Set the cancel button text and it's listener
     *
     * @param cancel           the cancel text
     * @param clickListener the cancel button click listener.default is null
     */
    public void setCancelButton(CharSequence cancel, OnClickListener clickListener) {
        mCancel = cancel;
        mCancelClickListener = clickListener;
    }

    public void setCancelBtnVisible(boolean isVisible) {
        mIsCancelBtnVisible = isVisible;
    }

    /**
     * Set the operation text and it's listener
     *
     * @param resId           the operation text's resource id
     * @param clickListener the operation button click listener.default is null
     */
    public void setOperationButton(int resId, OnClickListener clickListener) {
        setOperationButton(getContext().getText(resId), clickListener);
    }

    /**
     * Set the operation button text and it's listener
     *
     * @param operation        the operation text
     * @param clickListener the operation button click listener.default is null
     */
    public void setOperationButton(CharSequence operation, OnClickListener clickListener) {
        mOperation = operation;
        mOperationClickListener = clickListener;
    }

    /**
     * Receives the dialog itself so the handler can dismiss it or read its state.
     */
    public interface OnClickListener {

        void onClick(MessageDialog dialog);
    }

    /**
     * Collects settings and copies them into a new MessageDialog on each create(). A builder can
     * therefore produce several dialogs that share the same listener objects.
     */
    public static class Builder {
        private Context mContext;

        private CharSequence mTitle;
        private CharSequence mMessage;

        private CharSequence mCancel;
        private CharSequence mPositive;
        private CharSequence mOperation;

        private boolean mIsCancelBtnVisible = true;
        private boolean mIsPositiveBtnVisible = true;

        private OnClickListener mCancelClickListener;
        private OnClickListener mPositiveClickListener;
        private OnClickListener mOperationClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(int titleId) {
            mTitle = mContext.getText(titleId);
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            mMessage = mContext.getText(messageId);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        /**
         * Set the ok button and it's listener
         *
         * @param clickListener the confirm button click listener
         */
        public Builder setPositiveButton(OnClickListener clickListener) {
            // Sets only the listener. Text set earlier is kept; if none was set, the layout's
            // default label shows.
            mPositiveClickListener = clickListener;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param resId         the positive text resource id
         * @param clickListener the positive button click listener ,default is null
         */
        public Builder setPositiveButton(int resId, OnClickListener clickListener) {
            setPositiveButton(mContext.getText(resId), clickListener);
            return this;
        }

        public Builder setPositiveBtnVisible(boolean visible) {
            mIsPositiveBtnVisible = visible;
            return this;
        }

        /**
         * Set the ok button and it's listener
         *
         * @param positive      the confirm text
         * @param clickListener the positive button click listener.default is null
         */
        public Builder setPositiveButton(CharSequence positive, OnClickListener clickListener) {
            mPositive = positive;
            mPositiveClickListener = clickListener;
            return this;
        }

        /**
         * Set the cancel button and it's listener
         *
         * @param clickListener the cancel button click listener
         */
        public Builder setCancelButton(OnClickListener clickListener) {
            // Sets only the listener. Text set earlier is kept.
            mCancelClickListener = clickListener;
            return this;
        }

        /**
         * Set the cancel text and it's listener
         *
         * @param resId         the cancel text's resource id
         * @param clickListener the cancel button click listener. default is null
         */
        public Builder setCancelButton(int resId, OnClickListener clickListener) {
            setCancelButton(mContext.getText(resId), clickListener);
            return this;
        }

        /**
         * Set the cancel button text and it's listener
         *
         * @param cancel        the cancel text
         * @param clickListener the cancel button click listener. default is null
         */
        public Builder setCancelButton(CharSequence cancel, OnClickListener clickListener) {
            mCancel = cancel;
            mCancelClickListener = clickListener;
            return this;
        }

        public Builder setCancelBtnVisible(boolean visible) {
            mIsCancelBtnVisible = visible;
            return this;
        }

        /**
         * Set the operation button resource and it's listener
         *
         * @param resId         the operation text resource id
         * @param clickListener the operation button click listener.default is null
         */
        public Builder setOperationButton(int resId, OnClickListener clickListener) {
            setOperationButton(mContext.getText(resId), clickListener);
            return this;
        }

        /**
         * Set the operation button text and it's listener
         *
         * @param operation     the operation text
         * @param clickListener the operation button click listener. default is null
         */
        public Builder setOperationButton(CharSequence operation, OnClickListener clickListener) {
            mOperation = operation;
            mOperationClickListener = clickListener;
            return this;
        }

        /**
         * create a dialog
         */
        public MessageDialog create() {
            // Null fields are passed through as well, and the dialog treats them as "use the
            // layout default".
            MessageDialog dialog = new MessageDialog(mContext);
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
         * Create and show a dialog
         */
        public MessageDialog show() {
            // Returns the shown dialog so the caller can dismiss it later.
            MessageDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
