/*
 * Builds a styled confirmation dialog. Callers set text, colors, a type and button listeners on
 * the nested Builder, then call createDoubleButton, which inflates the dialog_confirm layout,
 * applies every setting and returns a dialog that is not yet shown. The type picks an icon and a
 * title and content color, and explicit title and content colors then override it. A custom
 * content view, when given, replaces everything inside the layout's content container. The Builder
 * keeps the two buttons it created, so setPositiveEnable, setPositiveText and the color setters
 * can change the most recently built dialog; before any build they only store values or do
 * nothing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;

/**
 * Plain Dialog subclass with no state of its own; every setting reaches it through the Builder.
 */
public class RequestConfirmDialog extends Dialog {

    public RequestConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public RequestConfirmDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private String content;
        private String title;
        /**
         * Read by the switch in createDoubleButton: 0 uses the success drawable with green_cc, 1
         * the warning drawable with yellow_f1, 2 the failed drawable with red_f5, and 3 the net
         * drawable with yellow_d2. Any other value keeps the layout's own icon and colors.
         */
        private int type = 0;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private View contentView;
        /**
         * Assigned only inside createDoubleButton and then kept, so the setters that touch these
         * act on the last built dialog and are no-ops before any build.
         */
        private Button positiveButton;
        private Button negativeButton;
        /**
         * 0 means unset, because createDoubleButton applies these only when they are non-zero; a
         * fully transparent color (ARGB 0) therefore can't be requested.
         */
        private int positiveColor;
        private int negativeColor;
        private boolean isCancelable = true;
        /**
         * Also 0 for unset. When non-zero it beats the type color, because it is applied after the
         * type switch.
         */
        private int titleColor;
        private int contentColor;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Set the Cancelable of the Dialog.
         *
         * @param isCancelable
         */
        public Builder setCancelableMethod(Boolean isCancelable) {
            // Stored and applied with setCancelable at the end of createDoubleButton. Unboxing the
            // Boolean means a null argument throws NullPointerException.
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * Set the type of the Dialog.
         *
         * @param type
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Get the type of the Dialog.
         */
        public int getType() {
            return this.type;
        }

        /**
         * Set the Dialog title from resource
         *
         * @param title
         */
        public Builder setTitle(int title) {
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

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Get the Dialog content
         */
        public String getContent() {
            return this.content;
        }

        /**
         * Set the Dialog content
         *
         * @param content
         */

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Set the Dialog title color
         *
         * @param titleColor
         */

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * Set the Dialog content color
         *
         * @param contentColor
         */

        public Builder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         *
         * @param v
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         * @param listener
         */
        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            // Same plain-text requirement as setTitle(int).
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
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
        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            // Same plain-text requirement as setTitle(int).
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Acts only on the button from the last createDoubleButton call. Before that,
         * positiveButton is null and the call does nothing, so the enabled state must be set after
         * building.
         */
        public Builder setPositiveEnable(boolean enable) {
            if (positiveButton != null) {
                positiveButton.setEnabled(enable);
            }
            return this;
        }

        /**
         * Changes only the live button's label, not positiveButtonText, so a later
         * createDoubleButton shows the earlier text again.
         */
        public Builder setPositiveText(String text) {
            if (positiveButton != null) {
                positiveButton.setText(text);
            }
            return this;
        }

        /**
         * Unlike setPositiveText, this also stores the value, so the color reaches the current
         * button at once and any later build as well.
         */
        public Builder setPositiveColor(int textColor) {
            this.positiveColor = textColor;
            if (positiveButton != null) {
                positiveButton.setTextColor(positiveColor);
            }
            return this;
        }

        public Builder setNegativeColor(int textColor) {
            this.negativeColor = textColor;
            if (negativeButton != null) {
                negativeButton.setTextColor(negativeColor);
            }
            return this;
        }

        /**
         * Each call inflates a fresh layout and dialog and rebinds positiveButton and
         * negativeButton to them. The two flags set the initial button visibility, but a button
         * whose text was never set is hidden further down whatever its flag says.
         */
        public RequestConfirmDialog createDoubleButton(boolean isShowNegativeButton,boolean isShowPositiveButton) {
            /*实例化布局对象*/
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            /*实例化自定义样式Dialog*/
            final RequestConfirmDialog dialog
                    = new RequestConfirmDialog(context, R.style.commom_input_dialog);
            // Inflated without a parent, so the root's own layout params are dropped and the
            // params passed to addContentView apply.
            View layout = inflater.inflate(R.layout.dialog_confirm, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            /*初始化对话框视图并设置布局参数*/
            ImageView iv_image = layout.findViewById(R.id.iv_image);
            TextView tv_title = layout.findViewById(R.id.tv_title);
            TextView tv_content = layout.findViewById(R.id.tv_content);
            negativeButton = layout.findViewById(R.id.btn_cancel);
            if (negativeColor != 0) {
                negativeButton.setTextColor(negativeColor);
            }
            positiveButton = layout.findViewById(R.id.btn_confirm);
            if (positiveColor != 0) {
                positiveButton.setTextColor(positiveColor);
            }
            View viewSeparateLine = layout.findViewById(R.id.view_separate_line);
            // The separator follows only the negative flag. Example: with (false, true) the cancel
            // button and the separator are both hidden, leaving the confirm button on its own.
            negativeButton.setVisibility(isShowNegativeButton?View.VISIBLE:View.GONE);
            positiveButton.setVisibility(isShowPositiveButton?View.VISIBLE:View.GONE);
            viewSeparateLine.setVisibility(isShowNegativeButton?View.VISIBLE:View.GONE);


            // Example: setType(2) shows ic_dialog_failed and colors both title and content red_f5.
            // A type of 5 matches no case and keeps whatever the layout defines.
            switch (type) {
                case 0:
                    iv_image.setImageResource(R.drawable.ic_dialog_success);
                    tv_title.setTextColor(context.getResources().getColor(R.color.green_cc));
                    tv_content.setTextColor(context.getResources().getColor(R.color.green_cc));
                    break;
                case 1:
                    iv_image.setImageResource(R.drawable.ic_dialog_warning);
                    tv_title.setTextColor(context.getResources().getColor(R.color.yellow_f1));
                    tv_content.setTextColor(context.getResources().getColor(R.color.yellow_f1));
                    break;
                case 2:
                    iv_image.setImageResource(R.drawable.ic_dialog_failed);
                    tv_title.setTextColor(context.getResources().getColor(R.color.red_f5));
                    tv_content.setTextColor(context.getResources().getColor(R.color.red_f5));
                    break;
                case 3:
                    iv_image.setImageResource(R.drawable.ic_dialog_net);
                    tv_title.setTextColor(context.getResources().getColor(R.color.yellow_d2));
                    tv_content.setTextColor(context.getResources().getColor(R.color.yellow_d2));
                    break;
            }

            // Runs after the switch so that an explicit color wins. Example: type 0 with
            // setTitleColor(c) gives a green_cc content under a title in c.
            if (titleColor !=0){
                tv_title.setTextColor(titleColor);
            }
            if (contentColor !=0){
                tv_content.setTextColor(contentColor);
            }

  /*设置标题和内容*/
            if (title != null && !TextUtils.isEmpty(title)) {
                // Reached only for a non-empty title; otherwise the view is GONE, so an empty
                // title takes no space. The content view below follows the same rule.
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(title);
            } else {
                tv_title.setVisibility(View.GONE);
            }
            if (content != null && !TextUtils.isEmpty(content)) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(content);
            } else {
                tv_content.setVisibility(View.GONE);
            }


            // set the confirm button
            if (positiveButtonText != null) {
                // Clicks go to the listener with the dialog and BUTTON_POSITIVE. Nothing here
                // dismisses the dialog, so the listener must do that. With text but no listener,
                // no click handler is set here.
                positiveButton.setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    positiveButton.setOnClickListener(v -> positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.btn_confirm).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                // Same forwarding as the confirm button, reporting BUTTON_NEGATIVE.
                negativeButton.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    negativeButton.setOnClickListener(v -> negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.btn_cancel).setVisibility(
                        View.GONE);
            }
            // replace the dialog body with the custom content view
            if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(layout);
            // With false, the back key does not close the dialog, so the button listeners must
            // dismiss it.
            dialog.setCancelable(isCancelable);
            return dialog;
        }
    }

}
