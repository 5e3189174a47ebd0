package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.Date;

/**
 * Chinese lunar dates, from the platform's Chinese calendar.
 */
public final class LunarUtil {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private LunarUtil() {
    }

    /** {lunar month 1..12, lunar day 1..30, 1 if the month is a leap month else 0}. */
    static int[] toLunar(Date date) {
        ChineseCalendar cc = new ChineseCalendar(date);
        return new int[]{cc.get(ChineseCalendar.MONTH) + 1, cc.get(ChineseCalendar.DAY_OF_MONTH),
                cc.get(ChineseCalendar.IS_LEAP_MONTH)};
    }

    static String monthName(int month, boolean leap) {
        return (leap ? "闰" : "") + MONTHS[month - 1] + "月";
    }

    static String dayName(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return TENS[day / 10] + DIGITS[day % 10 - 1];
    }

    /** Lunar month and day of the date, e.g. "正月初一", "闰四月十五". */
    public static String getLunarText(Date date) {
        int[] lunar = toLunar(date);
        return monthName(lunar[0], lunar[2] == 1) + dayName(lunar[1]);
    }
}
