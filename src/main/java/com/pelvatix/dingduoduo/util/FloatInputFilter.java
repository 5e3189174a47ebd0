package com.pelvatix.dingduoduo.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only a non-negative decimal number be typed: digits with at most one point, no leading
 * point, no superfluous leading zero, at most the given decimals and integer digits (0 = any).
 */
public class FloatInputFilter implements InputFilter {
    private final int mDecimalDigits;
    private final int mIntegerDigits;

    /** Two decimals, any number of integer digits. */
    public FloatInputFilter() {
        this(2, 0);
    }

    public FloatInputFilter(int decimalDigits, int integerDigits) {
        mDecimalDigits = decimalDigits;
        mIntegerDigits = integerDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d+(\\.\\d*)?")) {
            return "";
        }
        int point = result.indexOf('.');
        String integer = point < 0 ? result : result.substring(0, point);
        if (integer.length() > 1 && integer.startsWith("0")) {
            return "";
        }
        if (mIntegerDigits > 0 && integer.length() > mIntegerDigits) {
            return "";
        }
        if (point >= 0 && result.length() - point - 1 > mDecimalDigits) {
            return "";
        }
        return null;
    }
}
