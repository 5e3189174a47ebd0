package com.pelvatix.dingduoduo.util;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese characters, from the GB2312 code ranges of the first-level
 * characters (which are ordered by pinyin).
 */
public final class ChineseUtil {
    private static final int[] BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4,
            0xD1B9, 0xD4D1, 0xD7FA};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private ChineseUtil() {
    }

    /**
     * Upper-case pinyin initial of the first character: "张三" gives "Z"; a Latin letter gives
     * itself in upper case; anything else (digits, rare characters, empty text) gives "#".
     */
    public static String getPinYinFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        char c = text.charAt(0);
        if (c < 0x80) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length < 2) {
            return "#";
        }
        int code = (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF);
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }
}
