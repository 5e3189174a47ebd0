/*
 * Formats numbers and strings for display: doubles with up to two or exactly two decimals, phone
 * digits grouped with spaces, and text cut to a width budget in which CJK ideographs count double.
 * The two DecimalFormat fields are shared statics used by the formatting methods.
 */
package com.pelvatix.dingduoduo.base.ui.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class TextFormatUtil {

    /**
     * '0.##' drops trailing zeros and keeps at most two decimals: 3.10 gives "3.1", 2.0 gives "2",
     * 3.456 gives "3.46".
     */
    private static DecimalFormat mDecimalFormat = new DecimalFormat("0.##");

    /**
     * '#.00' always prints two decimals and no leading zero: 2.5 gives "2.50", 0.5 gives ".50".
     */
    private static DecimalFormat mDecimalFormat2 = new DecimalFormat("#.00");

    public static String formatDouble(double d) {
        // Negative zero compares equal to 0, so it also yields plain "0".
        if (d != 0) {
            return mDecimalFormat.format(d);
        } else {
            return "0";
        }
    }

    public static String formatDouble2(double d) {
        return mDecimalFormat2.format(d);
    }

    public static String formatDoubleNoZero(double d) {
        String value = mDecimalFormat.format(d);
        if (value.endsWith(".00")) {
            value = value.substring(0, value.length() - 3);
        } else if (value.contains(".") && value.endsWith("0")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public static String addPhoneSpace(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Lengths 4 to 7 split after the first 3 characters; 8 or more split into first 3,
            // middle, last 4, e.g. "12345678901" gives "123 4567 8901"; 3 or fewer stay as they
            // are.
            if (phoneNumber.length() > 3 && phoneNumber.length() < 8) {
                phoneNumber = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, phoneNumber.length());
            } else if (phoneNumber.length() >= 8) {
                phoneNumber = phoneNumber.substring(0, 3) + " " +
                        phoneNumber.substring(3, phoneNumber.length() - 4) + " " +
                        phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length());
            }
        } else {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    /**
     * limit counts width units and the loop stops at the first char that would exceed it: limit 5
     * on "中文ab" counts 2, 4, 5, 6 and returns "中文a"; limit 0 or less returns an empty string.
     */
    public static String getCharLimitString(String orig, int limit) {
        if (TextUtils.isEmpty(orig)) {
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        int len = 0;
        char[] chars = orig.toCharArray();
        for (char c : chars) {
            if (isChinese(c)) {
                len += 2;
            } else {
                len += 1;
            }
            if (len > limit) {
                break;
            }
            builder.append(c);
        }

        return builder.toString();
    }

    private static boolean isChinese(char c) {
        // Only the basic CJK Unified Ideographs range U+4E00 to U+9FA5 counts as width 2;
        // full-width punctuation counts as 1.
        if(c >= 0x4e00 && c <= 0x9fa5) {
            return true;
        } else {
            return false;
        }
    }
}
