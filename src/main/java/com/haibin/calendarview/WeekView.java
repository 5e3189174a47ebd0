/*
 * Shows one row of seven days. setWeek fills the inherited mItems with Sunday through Saturday of
 * the given day's week and redraws, getIndex maps a touch to one of those days, and onDraw paints
 * each cell through the subclass hooks. Nothing is drawn until setWeek has run and a delegate is
 * present.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One row of seven days, Sunday first, around the selected day. Subclasses draw the cells.
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Shows the week that contains the day. */
    void setWeek(Calendar day) {
        mItems.clear();
        // getWeek holds java.util.Calendar's DAY_OF_WEEK, with 1 for Sunday, so a Wednesday (4)
        // steps back 3 days. Util builds days on a lenient java.util.Calendar, which carries such
        // steps across month ends.
        Calendar sunday = Util.addDays(day, 1 - day.getWeek());
        for (int i = 0; i < 7; i++) {
            mItems.add(Util.addDays(sunday, i));
        }
        invalidate();
    }

    @Override
    int getLineCount() {
        return 1;
    }

    @Override
    Calendar getIndex(float x, float y) {
        if (mItemWidth <= 0 || mItems.isEmpty()) return null;
        // Touches past either edge clamp to the first or last day: with mItemWidth 100, x = 250
        // gives column 2 and x = 800 gives column 6.
        return mItems.get(Math.max(0, Math.min(6, (int) (x / mItemWidth))));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null || mItems.isEmpty()) return;
        prepareDraw();
        Calendar selected = mDelegate.selectedCalendar;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            mDelegate.decorate(calendar, selected.getYear(), selected.getMonth());
            int x = i * mItemWidth;
            boolean isSelected = calendar.equals(selected);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                // A selected scheme day gets its scheme mark only if onDrawSelected returns true.
                // An unselected scheme day always gets it.
                boolean drawnSelected = isSelected && onDrawSelected(canvas, calendar, x, true);
                if (drawnSelected || !isSelected) {
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            // Text comes last in every cell, so it sits on top of any selection or scheme drawing.
            onDrawText(canvas, calendar, x, hasScheme, isSelected, mDelegate);
        }
    }

    /** Draws the selection background; returns true if it drew one. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected, CalendarViewDelegate delegate);
}
