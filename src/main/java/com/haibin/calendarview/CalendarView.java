/*
 * Builds the widget in code: a row of weekday labels, then a frame holding a month grid and a week
 * row created by reflection, only one of which is visible. Both cell views share one
 * CalendarViewDelegate holding the selection, range, summaries and colours; the public setters
 * change it and then invalidate both views. Taps, long presses and swipes come back from the cell
 * views through onCellClick, onCellLongClick and onSwipe, which check selectability and then call
 * select to update both views and notify the select listener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

/**
 * Month and week calendar: a weekday bar above either the month grid (expanded) or the week of
 * the selected day (shrunk). The cell drawers are the MonthView and WeekView classes named by
 * the month_view and week_view attributes.
 */
public class CalendarView extends LinearLayout {
    /**
     * Seven column labels, one per weekday column of the grids.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private final CalendarViewDelegate mDelegate;
    final MonthView mMonthView;
    private final WeekView mWeekView;
    private boolean mShrunk;
    private OnShrinkListener mShrinkListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDelegate = new CalendarViewDelegate(context, attrs);
        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setBackgroundColor(mDelegate.weekBackground);
        for (String name : WEEK_NAMES) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setTextColor(mDelegate.weekTextColor);
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            // Equal weights give each label one seventh of the width, in line with the cell width
            // of getWidth() / 7.
            weekBar.addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, mDelegate.weekBarHeight));
        FrameLayout frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthView = (MonthView) newCellView(context, mDelegate.monthViewClass, "com.pelvatix.dingduoduo.base.ui.view.SimpleCalendarCardView");
        mWeekView = (WeekView) newCellView(context, mDelegate.weekViewClass, "com.pelvatix.dingduoduo.base.ui.view.SimpleWeekView");
        // setup must come before adding the views and before the first showSelected, since
        // measuring and drawing read the delegate.
        mMonthView.setup(mDelegate, this);
        mWeekView.setup(mDelegate, this);
        frame.addView(mMonthView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        frame.addView(mWeekView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts expanded: the month grid shows and the week row is hidden.
        mWeekView.setVisibility(GONE);
        Calendar today = mDelegate.createCurrentDate();
        // The initial selection is today, which also fills the month grid and the week row for the
        // first time.
        showSelected(Util.create(today.getYear(), today.getMonth(), today.getDay()));
    }

    private static View newCellView(Context context, String className, String fallback) {
        try {
            // A null class name from the attributes falls back to the default drawer; the class
            // needs a public constructor that takes only a Context. Any reflection failure becomes
            // an IllegalStateException, while a class of the wrong type fails later at the
            // caller's cast.
            return (View) Class.forName(className == null ? fallback : className)
                    .getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("calendar cell view " + className, e);
        }
    }

    /**
     * Each call takes the current date afresh from the delegate's clock.
     */
    public int getCurYear() { return mDelegate.createCurrentDate().getYear(); }
    public int getCurMonth() { return mDelegate.createCurrentDate().getMonth(); }
    public int getCurDay() { return mDelegate.createCurrentDate().getDay(); }

    public Calendar getSelectedCalendar() {
        return mDelegate.selectedCalendar;
    }

    /** Limits the selectable days to the range, both ends included (months 1-based). */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        // Both ends are packed as yyyyMMdd, e.g. 2024, 3, 5 becomes 20240305, so the range
        // compares as plain numbers; the current selection is left as it is.
        mDelegate.setRange(minYear * 10000 + minMonth * 100 + minDay, maxYear * 10000 + maxMonth * 100 + maxDay);
        refreshViews();
    }

    public void setBeforeTodayCanUse(boolean canUse) {
        mDelegate.setTodayBeforeCanUse(canUse);
        refreshViews();
    }

    public void setIsOpenTableSummary(boolean open) {
        mDelegate.setOpenTableSummary(open);
        // Switching summary mode changes the number of text rows, so the cell height is recomputed
        // and both views are laid out again.
        initCalendarItemHeight();
    }

    public void setIsCanSlide(boolean canSlide) {
        // When false, onSwipe ignores every swipe; taps and long presses still work.
        mDelegate.canSlide = canSlide;
    }

    public void setIsHaveBreakfast(boolean b) { mDelegate.setIsHaveBreakfast(b); }
    public void setIsHaveLunch(boolean b) { mDelegate.setIsHaveLunch(b); }
    public void setIsHaveAfternoonTea(boolean b) { mDelegate.setIsHaveAfternoonTea(b); }
    public void setIsHaveDinner(boolean b) { mDelegate.setIsHaveDinner(b); }
    public void setIsHaveSupper(boolean b) { mDelegate.setIsHaveSupper(b); }

    /** Recomputes the cell height from the meal periods shown; call after the setIsHave* calls. */
    public void initCalendarItemHeight() {
        mDelegate.computeItemHeight();
        // requestLayout is needed because onMeasure sizes the views from the new item height;
        // invalidate alone would keep the old height.
        mMonthView.requestLayout();
        mWeekView.requestLayout();
        refreshViews();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.selectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        mDelegate.longClickListener = listener;
    }

    public void setOnShrinkListener(OnShrinkListener listener) {
        mShrinkListener = listener;
    }

    /** Selects the day if it is selectable, reporting it as not clicked. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = Util.create(year, month, day);
        // A day outside the range, or before today when that is barred, is ignored without any
        // listener call.
        if (mDelegate.isSelectable(calendar)) {
            select(calendar, false);
        }
    }

    public void scrollToCurrent() {
        Calendar today = mDelegate.createCurrentDate();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    /** Redraws with the current date taken again from the clock. */
    public void refreshDate() {
        refreshViews();
    }

    /** Replaces the order counts of the month. */
    public void setMonthTableSummary(List<CalendarSummaryModel> list, int year, int month) {
        // Drops every stored entry of that month first, so days missing from the new list lose
        // their counts; entries in the list for other months are still added.
        removeMonth(mDelegate.summaries.keySet().iterator(), year, month);
        setWeekTableSummary(list, null);
    }

    /** Adds the order counts (used for the days of the shown week). */
    public void setWeekTableSummary(List<CalendarSummaryModel> list, Calendar calendar) {
        if (list != null) {
            for (CalendarSummaryModel model : list) {
                mDelegate.summaries.put(model.getMealDate(), model);
            }
        }
        refreshViews();
    }

    /** Replaces the special-day colours of the month. */
    public void setMonthSpecialDayColor(List<SpecialDayColorModel> list, int year, int month) {
        removeMonth(mDelegate.specialDayColors.keySet().iterator(), year, month);
        setWeekSpecialDayColor(list, null);
    }

    /** Adds special-day colours (used for the days of the shown week). */
    public void setWeekSpecialDayColor(List<SpecialDayColorModel> list, Calendar calendar) {
        if (list != null) {
            for (SpecialDayColorModel model : list) {
                mDelegate.specialDayColors.put(model.getMealDate(), model.getColor());
            }
        }
        refreshViews();
    }

    private static void removeMonth(Iterator<Integer> dates, int year, int month) {
        while (dates.hasNext()) {
            // Integer division strips the day: 20240315 / 100 = 202403, which equals 2024 * 100 +
            // 3.
            if (dates.next() / 100 == year * 100 + month) {
                dates.remove();
            }
        }
    }

    /** Shows only the week of the selected day. The listener hears every call. */
    public void shrink() {
        mShrunk = true;
        // The week row is refilled from the selected day on each call, so it shows that day's
        // week.
        mWeekView.setWeek(mDelegate.selectedCalendar);
        mMonthView.setVisibility(GONE);
        mWeekView.setVisibility(VISIBLE);
        if (mShrinkListener != null) {
            mShrinkListener.isShrink(true);
        }
    }

    /** Shows the whole month of the selected day. The listener hears every call. */
    public void expand() {
        mShrunk = false;
        // The month grid needs no refill here, since showSelected keeps it on the selected day's
        // month.
        mMonthView.setVisibility(VISIBLE);
        mWeekView.setVisibility(GONE);
        if (mShrinkListener != null) {
            mShrinkListener.isShrink(false);
        }
    }

    private void refreshViews() {
        mMonthView.invalidate();
        mWeekView.invalidate();
    }

    private void showSelected(Calendar calendar) {
        mDelegate.selectedCalendar = calendar;
        // The grid is rebuilt only when the month changes; selecting another day of the shown
        // month just redraws.
        if (mMonthView.getYear() != calendar.getYear() || mMonthView.getMonth() != calendar.getMonth()) {
            mMonthView.setCurrentMonth(calendar.getYear(), calendar.getMonth());
        }
        mWeekView.setWeek(calendar);
        refreshViews();
    }

    private void select(Calendar calendar, boolean isClick) {
        showSelected(calendar);
        if (mDelegate.selectListener != null) {
            mDelegate.selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    void onCellClick(Calendar calendar) {
        // Out-of-range taps go to onCalendarOutOfRange and change nothing.
        if (!mDelegate.isSelectable(calendar)) {
            if (mDelegate.selectListener != null) {
                mDelegate.selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar, true);
    }

    /** A long press selects the day like a tap, then reports the long press. */
    void onCellLongClick(Calendar calendar) {
        if (!mDelegate.isSelectable(calendar)) {
            if (mDelegate.longClickListener != null) {
                mDelegate.longClickListener.onCalendarLongClickOutOfRange(calendar);
            }
            return;
        }
        // The day is reported to the select listener as a click before the long-click listener
        // hears about it.
        select(calendar, true);
        if (mDelegate.longClickListener != null) {
            mDelegate.longClickListener.onCalendarLongClick(calendar);
        }
    }

    /**
     * Moves a week (shrunk) or a month (expanded) forward (1) or back (-1), keeping the day of the
     * week or of the month where it is selectable, otherwise the first selectable day of the new
     * month.
     */
    void onSwipe(int direction) {
        if (!mDelegate.canSlide) return;
        Calendar selected = mDelegate.selectedCalendar;
        if (mShrunk) {
            // When shrunk, the move is exactly 7 days; if that day is not selectable, the swipe
            // does nothing.
            Calendar target = Util.addDays(selected, 7 * direction);
            if (mDelegate.isSelectable(target)) select(target, false);
            return;
        }
        // Months are counted as year * 12 + month - 1, so the year carries over by itself:
        // December 2024 forward gives 2024 * 12 + 11 + 1 = 24300, that is year 2025 and month 0 +
        // 1 = 1.
        int index = selected.getYear() * 12 + selected.getMonth() - 1 + direction;
        int year = index / 12, month = index % 12 + 1;
        int days = Util.getMonthDaysCount(year, month);
        // The day of the month is clamped to the new month's length, e.g. 31 January going forward
        // becomes 29 February in 2024.
        Calendar target = Util.create(year, month, Math.min(selected.getDay(), days));
        // If the clamped day is not selectable, days 1, 2 and so on are tried in turn and the
        // first selectable one is kept; if none is, no selection is made.
        for (int day = 1; !mDelegate.isSelectable(target) && day <= days; day++) {
            target = Util.create(year, month, day);
        }
        if (mDelegate.isSelectable(target)) select(target, false);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }
}
