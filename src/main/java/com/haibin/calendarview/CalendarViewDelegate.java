/*
 * Central state for one calendar: styling read once from XML attributes, cell height, selectable
 * range, selection, listeners, and the per-day summary and colour maps. CalendarView writes to it
 * through its setters, and the cell views read it while measuring and drawing, calling decorate on
 * each day before drawing it. Dates throughout are yyyyMMdd integers, the same packing as
 * Calendar.toInt, and today is read from the clock again on every createCurrentDate call.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings and state shared by the calendar view and its month and week cells: range, selection,
 * meal periods shown in summary mode, per-day summaries and special-day colours.
 */
public class CalendarViewDelegate {
    /**
     * Class names of the cell drawers; null when the attribute is absent, and CalendarView then
     * uses its defaults.
     */
    String monthViewClass;
    String weekViewClass;
    int selectedThemeColor, curMonthTextColor, otherMonthTextColor, curMonthLunarTextColor,
            otherMonthLunarTextColor, selectedTextColor, selectedLunarTextColor, schemeTextColor,
            weekBackground, weekTextColor;
    float dayTextSize, lunarTextSize;
    int weekBarHeight, baseItemHeight;
    private final float density;

    /**
     * Which meal periods get a row in summary mode; all start false.
     */
    private boolean isHaveBreakfast, isHaveLunch, isHaveAfternoonTea, isHaveDinner, isHaveSupper;
    private boolean isOpenTableSummary;
    private boolean todayBeforeCanUse = true;
    boolean canSlide = true;
    /**
     * Default selectable range, both ends included, as yyyyMMdd numbers.
     */
    private int minDate = 19000101, maxDate = 20991231;
    /**
     * Height of one cell row in pixels; starts at baseItemHeight and changes only in
     * computeItemHeight.
     */
    int itemHeight;
    Calendar selectedCalendar;
    /**
     * Keyed by yyyyMMdd; entries persist across months until CalendarView removes a month's
     * entries.
     */
    final Map<Integer, CalendarSummaryModel> summaries = new HashMap<>();
    final Map<Integer, Integer> specialDayColors = new HashMap<>();
    CalendarView.OnCalendarSelectListener selectListener;
    CalendarView.OnCalendarLongClickListener longClickListener;

    CalendarViewDelegate(Context context, AttributeSet attrs) {
        density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        monthViewClass = a.getString(R.styleable.CalendarView_month_view);
        weekViewClass = a.getString(R.styleable.CalendarView_week_view);
        selectedThemeColor = a.getColor(R.styleable.CalendarView_selected_theme_color, 0xFFFF6A3D);
        curMonthTextColor = a.getColor(R.styleable.CalendarView_current_month_text_color, 0xFF333333);
        otherMonthTextColor = a.getColor(R.styleable.CalendarView_other_month_text_color, 0xFFCCCCCC);
        curMonthLunarTextColor = a.getColor(R.styleable.CalendarView_current_month_lunar_text_color, 0xFF999999);
        otherMonthLunarTextColor = a.getColor(R.styleable.CalendarView_other_month_lunar_text_color, 0xFFE1E1E1);
        selectedTextColor = a.getColor(R.styleable.CalendarView_selected_text_color, 0xFFFFFFFF);
        selectedLunarTextColor = a.getColor(R.styleable.CalendarView_selected_lunar_text_color, 0xFFFFFFFF);
        schemeTextColor = a.getColor(R.styleable.CalendarView_scheme_text_color, 0xFF333333);
        weekBackground = a.getColor(R.styleable.CalendarView_week_background, 0xFFFFFFFF);
        weekTextColor = a.getColor(R.styleable.CalendarView_week_text_color, 0xFF666666);
        dayTextSize = a.getDimension(R.styleable.CalendarView_day_text_size, sp(context, 15));
        lunarTextSize = a.getDimension(R.styleable.CalendarView_lunar_text_size, sp(context, 9));
        weekBarHeight = a.getDimensionPixelSize(R.styleable.CalendarView_week_bar_height, dp(30));
        baseItemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, dp(52));
        // recycle must come after every read from the TypedArray.
        a.recycle();
        itemHeight = baseItemHeight;
        selectedCalendar = createCurrentDate();
    }

    private static float sp(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    int dp(float dp) {
        // Rounds to the nearest pixel, e.g. 9dp at density 2.75 is 24.75 + 0.5, truncated to 25.
        return (int) (dp * density + 0.5f);
    }

    /** Today, by the server-time-aware clock of the calendar (a 24-hour shop's night counts as the day before). */
    public Calendar createCurrentDate() {
        Date now = TimeUtil.getInstance().getRealNowTimeDate();
        Calendar calendar = Util.create(Util.getDate("yyyy", now), Util.getDate("MM", now), Util.getDate("dd", now), false);
        calendar.setCurrentDay(true);
        return calendar;
    }

    public boolean getIsHaveBreakfast() { return isHaveBreakfast; }
    public boolean getIsHaveLunch() { return isHaveLunch; }
    public boolean getIsHaveAfternoonTea() { return isHaveAfternoonTea; }
    public boolean getIsHaveDinner() { return isHaveDinner; }
    public boolean getIsHaveSupper() { return isHaveSupper; }
    void setIsHaveBreakfast(boolean b) { isHaveBreakfast = b; }
    void setIsHaveLunch(boolean b) { isHaveLunch = b; }
    void setIsHaveAfternoonTea(boolean b) { isHaveAfternoonTea = b; }
    void setIsHaveDinner(boolean b) { isHaveDinner = b; }
    void setIsHaveSupper(boolean b) { isHaveSupper = b; }

    public boolean isOpenTableSummary() { return isOpenTableSummary; }
    void setOpenTableSummary(boolean open) { isOpenTableSummary = open; }
    public boolean isTodayBeforeCanUse() { return todayBeforeCanUse; }
    void setTodayBeforeCanUse(boolean canUse) { todayBeforeCanUse = canUse; }

    /** Text rows of a cell: day and lunar text, plus one row per meal period in summary mode. */
    public int getTextRowNum() {
        int rows = 2;
        if (isOpenTableSummary) {
            for (boolean b : new boolean[]{isHaveBreakfast, isHaveLunch, isHaveAfternoonTea, isHaveDinner, isHaveSupper}) {
                // Each enabled period adds one row; e.g. summary mode with breakfast, lunch and
                // dinner gives 2 + 3 = 5 rows.
                if (b) rows++;
            }
        }
        return rows;
    }

    /** Cell height: the configured height, or 9dp per row (plus one) when meal rows are shown. */
    void computeItemHeight() {
        // With 5 rows at density 2.75, the summary height is 25 * 6 = 150px, above a 52dp (143px)
        // base, so 150 is used; with summary off, the base is used whatever the periods.
        itemHeight = isOpenTableSummary ? Math.max(baseItemHeight, dp(9) * (getTextRowNum() + 1)) : baseItemHeight;
    }

    int getMinDate() { return minDate; }
    int getMaxDate() { return maxDate; }
    void setRange(int min, int max) { minDate = min; maxDate = max; }

    /** Whether the day may be selected: inside the range and, if so set, not before today. */
    boolean isSelectable(Calendar calendar) {
        // Both conditions must hold; the before-today check applies only when todayBeforeCanUse is
        // false, and today is taken afresh on each call.
        return Util.isCalendarInRangeDay(calendar, this)
                && (todayBeforeCanUse || !Util.isCalendarBeforeToday(calendar, createCurrentDate()));
    }

    /** Copies the stored summary, special-day colour and today flag onto a day before it is drawn. */
    void decorate(Calendar calendar, int shownYear, int shownMonth) {
        // Writes onto the day objects in place, so their flags and counts reflect the state at the
        // latest draw.
        calendar.setCurrentMonth(calendar.getYear() == shownYear && calendar.getMonth() == shownMonth);
        calendar.setCurrentDay(calendar.isSameDay(createCurrentDate()));
        // A day with no stored summary gets zero counts; a day with no stored colour gets colour 0
        // with the use flag false.
        calendar.setSummary(summaries.get(calendar.toInt()));
        Integer color = specialDayColors.get(calendar.toInt());
        calendar.setSpecialDayColor(color == null ? 0 : color, color != null);
    }
}
