/*
 * Data holder for one day's order counts per meal period, which CalendarView stores by date and
 * Calendar.setSummary copies onto the drawn day.
 */
package com.haibin.calendarview;

/**
 * Order counts per meal period for one day (mealDate is yyyyMMdd).
 */
public class CalendarSummaryModel {
    /**
     * Date as yyyyMMdd; it is the map key the counts are stored under and must match
     * Calendar.toInt of the day, e.g. 20240305.
     */
    private int mealDate;
    private int breakfast;
    private int lunch;
    private int dinner;
    private int supper;
    private int afterNoonTea;

    public int getMealDate() { return mealDate; }
    public void setMealDate(int mealDate) { this.mealDate = mealDate; }
    public int getBreakfast() { return breakfast; }
    public void setBreakfast(int breakfast) { this.breakfast = breakfast; }
    public int getLunch() { return lunch; }
    public void setLunch(int lunch) { this.lunch = lunch; }
    public int getDinner() { return dinner; }
    public void setDinner(int dinner) { this.dinner = dinner; }
    public int getSupper() { return supper; }
    public void setSupper(int supper) { this.supper = supper; }
    public int getAfterNoonTea() { return afterNoonTea; }
    public void setAfterNoonTea(int afterNoonTea) { this.afterNoonTea = afterNoonTea; }
}
