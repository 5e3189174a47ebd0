/*
 * Drives the calendar view through its methods under Robolectric and records every listener
 * callback as a string, so each test can assert the exact order of selection, out-of-range and
 * shrink reports. setUp limits the range to today through day 28 of the same month two years on,
 * with days before today disabled.
 */
package com.haibin.calendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The order calendar: selectable range, selection reports, per-day summaries, month swipe, shrink. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {
    private CalendarView view;
    private Calendar today;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        view = new CalendarView(RuntimeEnvironment.getApplication());
        // Today is rebuilt from the view's own current date, so comparisons with selected days use
        // the same Calendar type.
        today = Util.create(view.getCurYear(), view.getCurMonth(), view.getCurDay());
        view.setRange(view.getCurYear(), view.getCurMonth(), view.getCurDay(), view.getCurYear() + 2, view.getCurMonth(), 28);
        view.setBeforeTodayCanUse(false);
        view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                events.add("out " + calendar);
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Scrolls are recorded as "select" and taps as "click", which tells the tests how
                // a selection arrived.
                events.add((isClick ? "click " : "select ") + calendar);
            }
        });
        view.setOnShrinkListener(isShrink -> events.add("shrink " + isShrink));
    }

    @Test
    public void onlyDaysInRangeAndNotBeforeTodayAreSelected() {
        Calendar yesterday = Util.addDays(today, -1);
        Calendar tomorrow = Util.addDays(today, 1);
        // Yesterday lies outside the range: the selection stays on today and no callback fires,
        // not even an out-of-range one.
        view.scrollToCalendar(yesterday.getYear(), yesterday.getMonth(), yesterday.getDay());
        assertEquals(today, view.getSelectedCalendar());
        assertTrue(events.isEmpty());

        view.scrollToCalendar(tomorrow.getYear(), tomorrow.getMonth(), tomorrow.getDay());
        assertEquals(tomorrow, view.getSelectedCalendar());
        // Events are compared as strings, so this pins the day's text form to eight characters.
        assertEquals(tomorrow.toString().length(), 8);
        view.onCellClick(yesterday);
        view.onCellClick(today);
        // The tap on yesterday reports out-of-range and produces no click.
        assertEquals(List.of("select " + tomorrow, "out " + yesterday, "click " + today), events);
    }

    @Test
    public void monthSummaryReachesTheDaysDrawn() {
        CalendarSummaryModel summary = new CalendarSummaryModel();
        summary.setMealDate(today.toInt());
        summary.setBreakfast(3);
        summary.setSupper(1200);
        view.setMonthTableSummary(Collections.singletonList(summary), today.getYear(), today.getMonth());
        // The view is measured at an exact 700 width, laid out and drawn before its items are
        // read, so the days checked are the ones the month view drew.
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 700, view.getMeasuredHeight());
        view.draw(new Canvas(Bitmap.createBitmap(700, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        Calendar drawn = null;
        // If today is not among the drawn items, drawn stays null and the reads below throw.
        for (Calendar day : view.mMonthView.mItems) {
            if (day.equals(today)) drawn = day;
        }
        assertEquals(3, drawn.getBreakfastOrderSum());
        assertEquals(1200, drawn.getSupperOrderSum());
        assertTrue(drawn.isCurrentDay());

        view.setMonthTableSummary(Collections.emptyList(), today.getYear(), today.getMonth());
        view.draw(new Canvas(Bitmap.createBitmap(700, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        // The same day object is read again: redrawing with an empty summary resets its counts to
        // 0 in place.
        assertEquals(0, drawn.getBreakfastOrderSum());
    }

    @Test
    public void swipeMovesAMonthAndShrinkAlwaysReports() {
        view.onSwipe(1);
        Calendar selected = view.getSelectedCalendar();
        // The month arithmetic wraps December (12) to 1. The day is clamped to the new month's
        // length, so the 31st becomes the 30th in a 30-day month.
        assertEquals(today.getMonth() % 12 + 1, selected.getMonth());
        assertEquals(Math.min(today.getDay(), Util.getMonthDaysCount(selected.getYear(), selected.getMonth())), selected.getDay());
        view.onSwipe(-1);
        view.onSwipe(-1);   // before today: nothing to select in the month before
        assertEquals(today, view.getSelectedCalendar());
        // With sliding off, a swipe leaves the selection where it is.
        view.setIsCanSlide(false);
        view.onSwipe(1);
        assertEquals(today, view.getSelectedCalendar());

        events.clear();
        view.shrink();
        view.shrink();
        view.expand();
        // Shrinking when already shrunk reports true again, and expanding reports false.
        assertEquals(List.of("shrink true", "shrink true", "shrink false"), events);
    }
}
