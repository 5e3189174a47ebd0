/*
 * Month grid built from whole weeks: setCurrentMonth fills the shared day list for a year and
 * month, getIndex maps a touch point to a cell, and onDraw decorates each day through the delegate
 * before handing it to the subclass's three drawing hooks.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The month grid. Weeks start on Sunday; days of the neighbouring months fill the first and last
 * row. Subclasses draw the cells.
 */
public abstract class MonthView extends BaseView {
    private int mYear, mMonth;

    public MonthView(Context context) {
        super(context);
    }

    /** Fills the grid with the weeks that contain the given month. */
    void setCurrentMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems.clear();
        Calendar first = Util.create(year, month, 1);
        // Leading cells from the previous month: getWeek is 1 for Sunday, so a month starting on a
        // Wednesday (4) gets 3.
        int lead = first.getWeek() - 1;
        // Rounds up to whole weeks, e.g. 3 + 31 + 6 = 40, and 40 / 7 * 7 = 35 cells, which is five
        // rows.
        int count = (lead + Util.getMonthDaysCount(year, month) + 6) / 7 * 7;
        for (int i = 0; i < count; i++) {
            // Day numbers below 1 or past the month's end are passed to Util.create as they are,
            // e.g. 1 - 3 + 0 = -2 for the first cell.
            mItems.add(Util.create(year, month, 1 - lead + i));
        }
        // requestLayout is needed because the row count, and with it the measured height, can
        // change.
        requestLayout();
        invalidate();
    }

    int getYear() { return mYear; }
    int getMonth() { return mMonth; }

    @Override
    int getLineCount() {
        return mItems.size() / 7;
    }

    @Override
    Calendar getIndex(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0) return null;
        // The column is capped at 6 because width / 7 truncates, leaving a few pixels to the right
        // of the last column.
        int index = (int) (y / mItemHeight) * 7 + Math.min(6, (int) (x / mItemWidth));
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null) return;
        prepareDraw();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            mDelegate.decorate(calendar, mYear, mMonth);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = calendar.equals(mDelegate.selectedCalendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                // With a scheme, a selected day gets its scheme mark only if onDrawSelected
                // returns true; unselected days get the scheme mark in every case.
                boolean drawnSelected = isSelected && onDrawSelected(canvas, calendar, x, y, true);
                if (drawnSelected || !isSelected) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected, mDelegate);
        }
    }

    /** Draws the selection background; returns true if it drew one. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, CalendarViewDelegate delegate);
}
