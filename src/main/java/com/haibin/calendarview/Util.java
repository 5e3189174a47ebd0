package com.haibin.calendarview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the calendar.
 */
public final class Util {
    private Util() {
    }

    /**
     * Formats the date with the pattern and reads the digits back as a number, e.g. "HHmm" at
     * 09:30 gives 930.
     */
    public static int getDate(String formatStr, Date date) {
        return Integer.parseInt(new SimpleDateFormat(formatStr, Locale.CHINA).format(date));
    }

    /** True when the day lies strictly before the current day. */
    public static boolean isCalendarBeforeToday(Calendar calendar, Calendar currentDate) {
        return calendar.toInt() < currentDate.toInt();
    }

    /** True when the day lies inside the range set on the calendar view (both ends included). */
    public static boolean isCalendarInRangeDay(Calendar calendar, CalendarViewDelegate delegate) {
        int d = calendar.toInt();
        return d >= delegate.getMinDate() && d <= delegate.getMaxDate();
    }

    static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Builds a day with its weekday and lunar text filled in. */
    static Calendar create(int year, int month, int day) {
        return create(year, month, day, true);
    }

    static Calendar create(int year, int month, int day, boolean withLunar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 12, 0);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK));
        if (!withLunar) {
            return calendar;
        }
        int[] lunar = LunarUtil.toLunar(c.getTime());
        calendar.setLunar(lunar[1] == 1 ? LunarUtil.monthName(lunar[0], lunar[2] == 1) : LunarUtil.dayName(lunar[1]));
        return calendar;
    }

    /** The day that lies the given number of days after (or before, if negative) the day. */
    static Calendar addDays(Calendar calendar, int days) {
        return create(calendar.getYear(), calendar.getMonth(), calendar.getDay() + days);
    }
}
