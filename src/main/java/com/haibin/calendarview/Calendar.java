/*
 * Value object for one day: date fields plus display state that the delegate writes onto it before
 * each draw, such as the current-month and current-day flags, order counts and special-day colour.
 * Its identity is the date alone, packed as a yyyyMMdd number by toInt, which equals, hashCode,
 * isSameDay and toString all use.
 */
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * One day of the calendar, with its lunar text, scheme mark, special-day colour and the order
 * counts per meal period shown in summary mode. Months are 1-based.
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private int week;
    private String lunar = "";
    private String scheme;
    private int schemeColor;
    private boolean currentMonth;
    private boolean currentDay;
    private int specialDayColor;
    private boolean useSpecialDayColor;
    /**
     * Order counts per meal period, copied from the day's summary by setSummary; 0 when none is
     * stored.
     */
    private int breakfastOrderSum;
    private int lunchOrderSum;
    private int afternoonTeaOrderSum;
    private int dinnerOrderSum;
    private int supperOrderSum;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    /**
     * Day of the week as java.util.Calendar.DAY_OF_WEEK gives it: 1 is Sunday, 7 is Saturday (the
     * same numbering as the app's TimeUtil.getWeekDay).
     */
    public int getWeek() { return week; }
    void setWeek(int week) { this.week = week; }
    public String getLunar() { return lunar; }
    void setLunar(String lunar) { this.lunar = lunar; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }
    public boolean isCurrentMonth() { return currentMonth; }
    void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }
    public boolean isCurrentDay() { return currentDay; }
    void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }
    public int getSpecialDayColor() { return specialDayColor; }
    public boolean isUseSpecialDayColor() { return useSpecialDayColor; }
    void setSpecialDayColor(int color, boolean use) { specialDayColor = color; useSpecialDayColor = use; }
    public int getBreakfastOrderSum() { return breakfastOrderSum; }
    public int getLunchOrderSum() { return lunchOrderSum; }
    public int getAfternoonTeaOrderSum() { return afternoonTeaOrderSum; }
    public int getDinnerOrderSum() { return dinnerOrderSum; }
    public int getSupperOrderSum() { return supperOrderSum; }

    /**
     * A null model, meaning no counts are stored for the day, resets every count to 0, so counts
     * from an earlier decorate call do not linger on a reused object.
     */
    void setSummary(CalendarSummaryModel m) {
        breakfastOrderSum = m == null ? 0 : m.getBreakfast();
        lunchOrderSum = m == null ? 0 : m.getLunch();
        afternoonTeaOrderSum = m == null ? 0 : m.getAfterNoonTea();
        dinnerOrderSum = m == null ? 0 : m.getDinner();
        supperOrderSum = m == null ? 0 : m.getSupper();
    }

    boolean hasScheme() {
        // Both null and an empty string count as no scheme.
        return scheme != null && scheme.length() > 0;
    }

    /** The date as a yyyyMMdd number. */
    int toInt() {
        // E.g. 2024, 3, 5 gives 20240000 + 300 + 5 = 20240305; with month and day in range the
        // number sorts in date order.
        return year * 10000 + month * 100 + day;
    }

    boolean isSameDay(Calendar other) {
        // A null other is never the same day.
        return other != null && other.toInt() == toInt();
    }

    @Override
    public boolean equals(Object o) {
        // Only the date is compared, so two days with different schemes or counts are equal;
        // hashCode returns the same number to stay consistent with this.
        return o instanceof Calendar && ((Calendar) o).toInt() == toInt();
    }

    @Override
    public int hashCode() {
        return toInt();
    }

    /** yyyyMMdd, e.g. "20240305". */
    @Override
    public String toString() {
        return String.valueOf(toInt());
    }
}
