/*
 * Builds an add-table dialog where staff enter an adult count and, when the cached front settings
 * allow it, a child count. The nested Builder collects the title, button texts and listeners, an
 * optional table model and an optional content view. createDoubleButton then inflates the layout
 * and wires text watchers that write the parsed counts back into the dialog's peoples and childNum
 * fields on every change. Callers read getPeoples and getChildNum, usually inside a button
 * listener. Every builder setter must run before createDoubleButton, because it reads the values
 * only once.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

/**
 * 加桌的Dialog
 */
public class AddTableDialog extends Dialog {

    /**
     * Child count parsed from the child field. It stays at its default of 0 unless setChildNum is
     * called, because no child watcher is attached when the child row is hidden.
     */
    private int childNum;  //小孩数

    public AddTableDialog(Context context) {
        super(context);
    }

    public AddTableDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Adult count, rewritten by the people-number watcher on every text change. It is 0 for empty
     * or non-numeric input.
     */
    private int peoples;   //填写的大人数

    public void setPeoples(int peoples) {
        this.peoples = peoples;
    }

    public int getPeoples() {
        return peoples;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    /**
     * 建造者
     */
    public static class Builder {
        private Context context;
        /**
         * Holds the most recent dialog made by createDoubleButton. dismissDialog, the text
         * watchers and the button lambdas all act on this reference.
         */
        private AddTableDialog dialog;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private String positiveButtonText;
        private String negativeButtonText;
        private String mTitle;
        private View contentView;
        /**
         * Table whose name and minimum headcount prefill the dialog. It may be null, which keeps
         * the layout's defaults.
         */
        private AreaTableModel.TableModel mTableModel;
        /**
         * Passed to setCancelable as the last step of createDoubleButton, and true unless changed.
         */
        private boolean isCancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Dismisses only the last dialog created. It does nothing before createDoubleButton has
         * run.
         */
        public void dismissDialog() {
            if (dialog != null)
                dialog.dismiss();
        }

        public Builder setCancelableMethod(Boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            // Resolves the resource through the builder's context at call time, so the context
            // must be set, as the constructor ensures.
            this.mTitle = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        /**
         * Set the add Table Model
         */
        public void setAddTable(AreaTableModel.TableModel tableModel) {
            // Unlike the other setters this returns void, so it cannot be chained. Call it before
            // createDoubleButton.
            this.mTableModel = tableModel;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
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

        /**
         * Set the negative button resource and it's listener
         */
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
         * Create the custom dialog with double button
         */
        public AddTableDialog createDoubleButton() {
            // Each call builds a fresh dialog and overwrites the stored one, so an earlier dialog
            // can no longer be reached through dismissDialog.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new AddTableDialog(context, R.style.commom_input_dialog);
            View layout = inflater.inflate(R.layout.view_add_table_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.tv_title)).setText(mTitle);
            TextView tvTableNo = layout.findViewById(R.id.tv_table_no);
            EditText etPeopleNumber = layout.findViewById(R.id.et_people_number);
            etPeopleNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = s.toString().trim();
                    int peoples = 0;
                    // Parses on each change. For example, "12" gives 12, while "", "1a" or a
                    // number beyond int range throws NumberFormatException and leaves 0.
                    try {
                        peoples = Integer.parseInt(text);
                    } catch (NumberFormatException ex) {
                        // empty or invalid input counts as 0
                    }
                    dialog.setPeoples(peoples);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            LinearLayout llChild = layout.findViewById(R.id.ll_child_nums);
            // Only a flag value of 1 shows the child row and attaches its watcher. Any other value
            // hides the row, and childNum keeps its current value.
            int isShowChild = DataCacheUtil.getInstance().getFrontModel().getIsShowChildrenNum();
            if (isShowChild == 1) {
                llChild.setVisibility(View.VISIBLE);
                EditText etChildNum = layout.findViewById(R.id.et_child_number);
                etChildNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String text = s.toString().trim();
                        int childNums = 0;
                        try {
                            // Same parsing rule as the adult field: empty, non-numeric or
                            // out-of-range text stores 0.
                            childNums = Integer.parseInt(text);
                        } catch (NumberFormatException ex) {
                            // empty or invalid input counts as 0
                        }
                        dialog.setChildNum(childNums);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                llChild.setVisibility(View.GONE);
            }

            // The prefill runs after the adult watcher is attached, so setting the text also
            // updates peoples. A table with peopleMin 4 puts "4" in the field and peoples becomes
            // 4. The name replaces the layout text only when it is non-empty.
            if (mTableModel != null) {
                if (!TextUtils.isEmpty(mTableModel.getTableName())) {
                    tvTableNo.setText(mTableModel.getTableName());
                }
                etPeopleNumber.setText(String.valueOf(mTableModel.getPeopleMin()));
                // Moves the cursor to the end of the prefilled number so that typing continues
                // after it.
                etPeopleNumber.setSelection(etPeopleNumber.getText().length());
            }

            // set the confirm button
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.btn_confirm))
                        .setText(positiveButtonText);
                // If text is set but no listener is given, the button shows and does nothing when
                // tapped. The listener receives the dialog and BUTTON_POSITIVE. Nothing here
                // dismisses the dialog, so the listener or dismissDialog must do it.
                if (positiveButtonClickListener != null) {
                    layout.findViewById(R.id.btn_confirm)
                            .setOnClickListener(
                                    v -> positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.btn_confirm).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.btn_cancel))
                        .setText(negativeButtonText);
                // Same rules as the confirm button, reporting BUTTON_NEGATIVE. A null text hides
                // the button entirely.
                if (negativeButtonClickListener != null) {
                    layout.findViewById(R.id.btn_cancel)
                            .setOnClickListener(
                                    v -> negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE));
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.btn_cancel).setVisibility(
                        View.GONE);
            }
            // set the content view
            if (contentView != null) {
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));

            }
            // Installs the fully configured layout as the dialog's content. Buttons, watchers and
            // an optional content view are all set up before this step.
            dialog.setContentView(layout);
            dialog.setCancelable(isCancelable);
            return dialog;
        }
    }
}
