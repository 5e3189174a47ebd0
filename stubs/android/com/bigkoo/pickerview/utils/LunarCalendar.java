// Stand-in for Android-PickerView's utils.LunarCalendar (no registry here serves it): solar (Gregorian) date to
// Chinese lunar date, computed by the platform's ICU Chinese calendar (android.icu.util.ChineseCalendar).
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

public class LunarCalendar {
    /** ICU counts Chinese years from 2637 BC; the lunar year is given in the Gregorian numbering. */
    private static final int EPOCH_OFFSET = 2637;

    /**
     * @param month 1-12
     * @return {lunar year, lunar month (1-12), lunar day (1-30), 1 if the month is a leap month else 0}
     */
    public static int[] solarToLunar(int year, int month, int day) {
        Calendar solar = Calendar.getInstance();
        solar.clear();
        solar.set(year, month - 1, day, 12, 0, 0);
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTimeInMillis(solar.getTimeInMillis());
        return new int[]{lunar.get(ChineseCalendar.EXTENDED_YEAR) - EPOCH_OFFSET, lunar.get(ChineseCalendar.MONTH) + 1,
                lunar.get(ChineseCalendar.DAY_OF_MONTH), lunar.get(ChineseCalendar.IS_LEAP_MONTH)};
    }
}
