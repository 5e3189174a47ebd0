package com.pelvatix.dingduoduo.util;

/**
 * Number display helpers.
 */
public final class DigitalUtil {
    private DigitalUtil() {
    }

    /**
     * Masks the middle of a phone number, keeping the first three and the last four digits:
     * "13812345678" gives "138****5678". Numbers of seven digits or fewer keep only their first
     * three; null gives "".
     */
    public static String phoneHide(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() <= 3) {
            return phone;
        }
        int keepEnd = phone.length() > 7 ? 4 : 0;
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - keepEnd; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(phone.length() - keepEnd)).toString();
    }
}
