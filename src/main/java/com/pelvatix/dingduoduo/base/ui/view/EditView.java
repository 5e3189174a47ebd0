/*
 * Builds one horizontal row: a borderless single-line EditText that takes all spare width, then a
 * clear button and a show/hide button, both made by newButton and added in that order. A text
 * watcher and the field's focus listener both call updateClear, so the clear button shows only
 * while the field is focused and not empty. setEditType picks the input type and whether the eye
 * button shows, and setPasswordShown swaps the transformation method and keeps the cursor at the
 * end. The setters return this, so calls can be chained.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input row of the login forms: a borderless field with a clear button and, for passwords, a
 * show/hide switch.
 */
public class EditView extends LinearLayout {
    /** Plain text. */
    public static final int TYPE_TEXT = 1;
    /** Password, hidden until shown. */
    public static final int TYPE_PASSWORD = 2;
    /** Account name: letters, digits and symbols without blanks. */
    public static final int TYPE_ACCOUNT = 3;

    private final EditText mEditText;
    private final TextView mClear;
    private final TextView mEye;
    /**
     * True while the password shows in plain characters. The eye button flips it, and
     * setEditType(TYPE_PASSWORD) resets it to false.
     */
    private boolean mPasswordShown;
    private OnEditFocusChangeListener mFocusListener;

    public EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setSingleLine(true);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the field fill what the two wrap-content buttons leave.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mClear = newButton(context, "×");
        mEye = newButton(context, "显示");
        // Stays hidden until setEditType(TYPE_PASSWORD) makes it visible.
        mEye.setVisibility(GONE);
        // Clearing fires afterTextChanged, which hides this button again because the length drops
        // to 0.
        mClear.setOnClickListener(v -> mEditText.setText(""));
        mEye.setOnClickListener(v -> setPasswordShown(!mPasswordShown));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClear();
            }
        });
        // Refreshes the clear button when focus is gained and when it is lost, then forwards the
        // change to the outer listener if one is set.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            updateClear();
            if (mFocusListener != null) {
                mFocusListener.onFocusChange(hasFocus);
            }
        });
        // The field has no focus yet, so the clear button starts hidden.
        updateClear();
    }

    private TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTextColor(0xFF999999);
        // 8 dp in px, truncated; at density 2.0 this gives 16 px on each side.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    private void updateClear() {
        mClear.setVisibility(mEditText.hasFocus() && mEditText.length() > 0 ? VISIBLE : GONE);
    }

    private void setPasswordShown(boolean shown) {
        mPasswordShown = shown;
        // HideReturnsTransformationMethod shows the characters as typed;
        // PasswordTransformationMethod masks them.
        mEditText.setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mEye.setText(shown ? "隐藏" : "显示");
        // Puts the cursor after the last character once the display has been swapped.
        mEditText.setSelection(mEditText.length());
    }

    public EditView setHintText(String hint) {
        mEditText.setHint(hint);
        return this;
    }

    /** TYPE_TEXT, TYPE_PASSWORD or TYPE_ACCOUNT. */
    public EditView setEditType(int type) {
        if (type == TYPE_PASSWORD) {
            // The following setPasswordShown(false) also sets the masking transformation and the
            // eye button's label.
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mEye.setVisibility(VISIBLE);
            setPasswordShown(false);
        } else if (type == TYPE_ACCOUNT) {
            // Account names stay readable as typed, so no eye button is needed.
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mEye.setVisibility(GONE);
        } else {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            mEye.setVisibility(GONE);
        }
        return this;
    }

    public EditView setMaxLength(int maxLength) {
        // Replaces all existing filters with a single length filter; a maxLength of 0 accepts no
        // characters.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public void setText(String text) {
        mEditText.setText(text);
        // Moves the cursor after the last character so typing continues at the end.
        mEditText.setSelection(mEditText.length());
    }

    /** The typed text without surrounding blanks. */
    public String getText() {
        // Only leading and trailing blanks are removed, so "  ab c " becomes "ab c".
        return mEditText.getText().toString().trim();
    }

    public void setOnEditFocusChangeListener(OnEditFocusChangeListener listener) {
        mFocusListener = listener;
    }

    public interface OnEditFocusChangeListener {
        void onFocusChange(boolean hasFocus);
    }
}
