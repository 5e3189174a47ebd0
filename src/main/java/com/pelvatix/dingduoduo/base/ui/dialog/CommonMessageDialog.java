/*
 * Builds a titled message dialog with up to three lines of text and up to two buttons, driven
 * entirely by the nested Builder. The Builder collects text, listeners and an optional custom
 * view, and createDoubleButton inflates view_common_message_dialog and fills it. It hides each
 * content line that is empty and each button whose text was never set, then returns the dialog
 * without showing it. The Builder also keeps the last dialog it built, so dismissDialog can close
 * it later; that call does nothing before createDoubleButton has run.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;

/**
 * Plain Dialog subclass; all layout and wiring is done by Builder, so these constructors only pass
 * the context and theme through.
 */
public class CommonMessageDialog extends Dialog {


    public CommonMessageDialog(Context context) {
        super(context);
    }


    public CommonMessageDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Settings live only in these fields until createDoubleButton reads them, so every setter must
     * be called before that method to affect the dialog it returns.
     */
    public static class Builder {
        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        /**
         * Defaults to true, so back-button dismissal is allowed unless the caller turns it off.
         */
        private boolean isCancelable = true;
        private View contentView;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private String mTitle = "";
        /**
         * Content lines default to empty, so an unset line is hidden at build time; null behaves
         * the same way, since TextUtils.isEmpty treats null as empty.
         */
        private String mContent1 = "";
        private String mContent2 = "";
        private String mContent3 = "";
        /**
         * Holds the dialog from the most recent createDoubleButton call; each call replaces it, so
         * dismissDialog only reaches the newest one.
         */
        private CommonMessageDialog dialog;



        public Builder(Context context) {
            this.context = context;
        }

        public void dismissDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        /**
         * The Boolean argument is unboxed on assignment, so passing null throws a
         * NullPointerException.
         */
        public Builder setCancelableMethod(Boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }


        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setContent1( String content1) {
            this.mContent1 = content1;
            return this;
        }

        public Builder setContent2(String content2) {
            this.mContent2 = content2;
            return this;
        }

        public Builder setContent3(String content3) {
            this.mContent3 = content3;
            return this;
        }

        /**
         * Set the Dialog main content View
         */
        public Builder setContentView(View view) {
            // When set, this view replaces whatever the layout placed in its content container at
            // build time.
            this.contentView = view;
            return this;
        }

        /**
         * Resolves the string resource immediately with the builder's context, so the label is
         * fixed at this call rather than at build time.
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a fresh layout and creates a new dialog, so calling it twice yields
         * two independent dialogs from the same settings.
         */
        public CommonMessageDialog createDoubleButton() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            dialog = new CommonMessageDialog(context, R.style.commom_input_dialog);
            View layout = inflater.inflate(R.layout.view_common_message_dialog,
                    null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.tv_title)).setText(mTitle);
            TextView tvContent1 = layout.findViewById(R.id.tv_content1);
            // Example: with content1 empty and content2 set, line one becomes GONE and takes no
            // space, so line two sits directly under the title.
            if (!TextUtils.isEmpty(mContent1)) {
                tvContent1.setText(mContent1);
            } else {
                tvContent1.setVisibility(View.GONE);
            }

            TextView tvContent2 = layout.findViewById(R.id.tv_content2);
            tvContent2.setText(mContent2);
            if (!TextUtils.isEmpty(mContent2)) {
                tvContent2.setText(mContent2);
            } else {
                tvContent2.setVisibility(View.GONE);
            }

            TextView tvContent3 = layout.findViewById(R.id.tv_content3);
            tvContent3.setText(mContent3);
            if (!TextUtils.isEmpty(mContent3)) {
                tvContent3.setText(mContent3);
            } else {
                tvContent3.setVisibility(View.GONE);
            }



            // A null label hides the confirm button entirely; a label without a listener shows a
            // button that this code wires to nothing.
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.btn_confirm))
                        .setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    // Passes the built dialog and BUTTON_POSITIVE to the caller's listener; the
                    // dialog is not dismissed here, so the listener must dismiss it if needed.
                    layout.findViewById(R.id.btn_confirm)
                            .setOnClickListener(
                                    v -> positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE));
                }
            } else {
                layout.findViewById(R.id.btn_confirm).setVisibility(
                        View.GONE);
            }
            // Same rules as the confirm button: a null label hides the cancel button, and a label
            // without a listener leaves it unwired.
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.btn_cancel))
                        .setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    layout.findViewById(R.id.btn_cancel)
                            .setOnClickListener(
                                    v -> negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE));
                }
            } else {
                layout.findViewById(R.id.btn_cancel).setVisibility(
                        View.GONE);
            }


            // The custom view is stretched to fill the container and all its previous children are
            // removed first, so it fully replaces the default content there.
            if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(layout);
            // Applied last, so the value from setCancelableMethod, or the default true, is what
            // decides back-button dismissal.
            dialog.setCancelable(isCancelable);
            return dialog;
        }


    }



}
