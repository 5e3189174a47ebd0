/*
 * Asks the user to choose between an old and a new dish source. The Builder stores both source
 * names and two listeners, and createDoubleButton inflates dialog_dishes_source. It formats each
 * name into a caption and into a button label, and it wires the old-source button to the positive
 * listener and the new-source button to the negative one. The dialog is returned unshown, and its
 * close icon dismisses it without calling either listener.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;

public class DishesSourceDialog extends Dialog {


    public DishesSourceDialog(Context context) {
        super(context);
    }


    public DishesSourceDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * Default to empty, so an unset name is inserted into the captions and labels as empty
         * text.
         */
        private String oldSource = "";
        private String newSource = "";
        private boolean isCancelable = true;
        private View contentView;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The Boolean argument is unboxed on assignment, so passing null throws a
         * NullPointerException.
         */
        public Builder setCancelableMethod(Boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }
        /**
         * Returns void, unlike the other setters, so it cannot be chained and must be called as a
         * separate statement before createDoubleButton.
         */
        public void setOldSource(String oldSource) {
            this.oldSource = oldSource;
        }

        public void setNewSource(String newSource) {
            this.newSource = newSource;
        }


        /**
         * Set the Dialog main content View
         */
        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * Takes no label, because the old-source button's text is built from the old source name.
         */
        public Builder setPositiveButton(
                                         DialogInterface.OnClickListener listener) {

            this.positiveButtonClickListener = listener;
            return this;
        }


        public Builder setNegativeButton(
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }


        /**
         * Reads every builder field at call time, so setters called afterwards have no effect on
         * the returned dialog.
         */
        public DishesSourceDialog createDoubleButton() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            DishesSourceDialog dialog = new DishesSourceDialog(context, R.style.commom_input_dialog);
            View layout = inflater.inflate(R.layout.dialog_dishes_source,
                    null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvOldSource = (TextView) layout.findViewById(R.id.tv_old_source);
            TextView tvNewSource = (TextView) layout.findViewById(R.id.tv_new_source);
            Button btnOld = (Button) layout.findViewById(R.id.btn_old);
            Button btnNew = (Button) layout.findViewById(R.id.btn_new);
            // Each caption resource is a format string with the source name inserted, and the same
            // name also feeds the matching button label below.
            tvOldSource.setText(String.format(context.getResources().getString(R.string.caption_old_dishes_source),oldSource));
            tvNewSource.setText(String.format(context.getResources().getString(R.string.caption_new_dishes_source),newSource));
            btnOld.setText(String.format(context.getResources().getString(R.string.caption_btn_old_dishes_source),oldSource));

            // Without a positive listener, this code gives the old-source button no click handler,
            // so tapping it does nothing.
            if (positiveButtonClickListener != null) {
                btnOld.setOnClickListener(
                                v -> positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE));
                }
            btnNew.setText(String.format(context.getResources().getString(R.string.caption_btn_new_dishes_source),newSource));
            // The new-source choice reports BUTTON_NEGATIVE, so a single listener can tell the two
            // choices apart by the button code it receives.
            if (negativeButtonClickListener != null) {
                        btnNew
                                    .setOnClickListener(
                                            v -> negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE));

            }

            // Dismisses directly, bypassing both listeners, so neither source is chosen.
            layout.findViewById(R.id.iv_close_window).setOnClickListener(view -> dialog.dismiss());

            // When set, the custom view fills the content container and all of its earlier
            // children are removed first.
            if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(layout);
            dialog.setCancelable(isCancelable);
            return dialog;
        }
    }
}
