// Stand-in for Android-PickerView's utils.ChinaDate (no registry here serves it): the Chinese name of a lunar day.
package com.bigkoo.pickerview.utils;

public class ChinaDate {
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String UNITS = "一二三四五六七八九";

    /** 1 -> 初一, 10 -> 初十, 15 -> 十五, 20 -> 二十, 23 -> 廿三, 30 -> 三十; other days throw. */
    public static String getChinaDate(int day) {
        if (day < 1 || day > 30) {
            throw new IllegalArgumentException("lunar day " + day);
        }
        switch (day) {
            case 10:
                return "初十";
            case 20:
                return "二十";
            case 30:
                return "三十";
            default:
                return TENS[day / 10] + UNITS.charAt(day % 10 - 1);
        }
    }
}
