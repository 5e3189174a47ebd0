/*
 * Pins the server clock by storing a FrontModel in DataCacheUtil whose offset makes device time
 * plus offset equal a chosen moment. It then checks TimeUtil's calendar date, business date,
 * comparisons, meal slots and date text against that moment. supperEndTime, in hhmm, decides
 * whether an early-morning hour still belongs to the previous business day, and -1 turns that off.
 * Meal periods are attached to the FrontModel that serverAt() returns, and forgetShop() removes
 * the model after each test.
 */
package com.pelvatix.dingduoduo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Date and meal-time rules the order, banquet and report screens rest on, on the server's clock. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    /** Puts the server clock (device time + front model offset) at the given local time. */
    private static FrontModel serverAt(int year, int month, int day, int hour, int minute, int supperEndTime) {
        Calendar target = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so the target falls exactly on the minute.
        target.clear();
        // Calendar months are 0-based, hence month - 1.
        target.set(year, month - 1, day, hour, minute);
        FrontModel front = new FrontModel();
        // The offset is taken against the current device time. The few milliseconds that pass
        // before TimeUtil reads the clock do not change the minute being tested.
        front.setDifferentTime(target.getTimeInMillis() - System.currentTimeMillis());
        // The end of supper as hhmm; for example, 400 is 04:00.
        front.setSupperEndTime(supperEndTime);
        DataCacheUtil.getInstance().setFrontModel(front);
        return front;
    }

    /**
     * Start and end are hhmm integers. An end below the start, as in 2100 to 200, runs past
     * midnight.
     */
    private static ShopOrderSummaryModel.MealTimeSummary meal(int type, int start, int end) {
        ShopOrderSummaryModel.MealTimeSummary summary = new ShopOrderSummaryModel.MealTimeSummary();
        summary.setMealTimeTypeID(type);
        summary.setStartTime(start);
        summary.setEndTime(end);
        return summary;
    }

    @After
    public void forgetShop() {
        DataCacheUtil.getInstance().setFrontModel(null);
    }

    @Test
    public void serverClockAndTheBusinessDayOfA24HourShop() {
        serverAt(2024, 3, 5, 1, 30, 400);
        assertEquals("20240305", TimeUtil.getSystemRealNowTimeString("yyyyMMdd"));
        // supper of the 4th runs until 04:00, so 01:30 still belongs to the 4th
        assertEquals("20240304", TimeUtil.getRealNowTimeString("yyyyMMdd"));
        // Time of day comes back as hhmm, so 01:30 is 130.
        assertEquals(130, TimeUtil.getRealNowTimeHourMinute());
        // isToday follows the business date (the 4th) and isSystemToday follows the calendar date
        // (the 5th).
        assertTrue(TimeUtil.isToday("20240304"));
        assertTrue(TimeUtil.isSystemToday("20240305"));
        // The check is strictly before the business date: the 3rd is before it, the 4th is not.
        assertTrue(TimeUtil.isTodayBefore("20240303"));
        assertFalse(TimeUtil.isTodayBefore("20240304"));
        // Trace: now is 01:30 on 20240305, which is before 02:00 but not before 01:00.
        assertTrue(TimeUtil.isNowTimeBefor(20240305, 200));
        assertFalse(TimeUtil.isNowTimeBefor(20240305, 100));

        // At 04:01 the supper of the 4th has ended, so the business date moves to the 5th.
        serverAt(2024, 3, 5, 4, 1, 400);
        assertEquals("20240305", TimeUtil.getRealNowTimeString("yyyyMMdd"));
        // With supperEndTime -1 the business date is the calendar date, even at 01:30.
        serverAt(2024, 3, 5, 1, 30, -1);
        assertEquals("20240305", TimeUtil.getRealNowTimeString("yyyyMMdd"));
    }

    @Test
    public void timeComparisonsAndSlots() {
        // Only a strictly later time gives true; equal times give false.
        assertFalse(TimeUtil.comPareTime(1200, 1200));
        assertTrue(TimeUtil.comPareTime(1201, 1200));
        // dates compare by day, whatever follows the yyyyMMdd
        assertTrue(TimeUtil.comPareDateType1("20240306", "20240305235959"));
        // The same day is not later, even when the second value carries a time.
        assertFalse(TimeUtil.comPareDateType1("20240305", "20240305000000"));
        // The start date itself counts as inside the range.
        assertTrue(TimeUtil.isInDatePart(20240305, 20240305, 20240310));
        assertFalse(TimeUtil.isInDatePart(20240311, 20240305, 20240310));

        // Both ends are included: 11:00 to 12:00 in 15-minute steps yields five slots.
        assertEquals(Arrays.asList("11:00", "11:15", "11:30", "11:45", "12:00"), TimeUtil.getTimeList("1100", "1200", 15, 2));
        // a supper runs past midnight
        assertEquals(Arrays.asList("23:30", "00:00", "00:30"), TimeUtil.getTimeList("2330", "30", 30, 4));
        // A three-digit hhmm is padded to four digits before the colon is inserted.
        assertEquals("09:30", TimeUtil.getMealTimeText("930"));
        assertEquals("0930", TimeUtil.addZeroLeft("930", 4));
        // Type 5 has a name in the current table but none in the old one.
        assertEquals("下午茶", TimeUtil.getMealTimeType(5));
        assertEquals("", TimeUtil.getMealTimeTypeOld(5));
    }

    @Test
    public void defaultMealFollowsTheClockAcrossMidnight() {
        List<ShopOrderSummaryModel.MealTimeSummary> meals = new ArrayList<>(Arrays.asList(
                meal(1, 600, 1000), meal(2, 1100, 1400), meal(3, 1700, 2100), meal(4, 2100, 200)));
        // 12:00 lies inside lunch, 1100 to 1400.
        serverAt(2024, 3, 5, 12, 0, 200).setMealTimeSummaryList(meals);
        assertEquals(2, TimeUtil.getDefaultMealTimeModel().getMealTimeTypeID());
        // 15:00 falls between lunch and dinner, and dinner, the meal that starts next, is chosen.
        serverAt(2024, 3, 5, 15, 0, 200).setMealTimeSummaryList(meals);
        assertEquals(3, TimeUtil.getDefaultMealTimeModel().getMealTimeTypeID());
        // 01:30 is inside the supper that began at 21:00 the evening before.
        serverAt(2024, 3, 5, 1, 30, 200).setMealTimeSummaryList(meals);
        assertEquals(4, TimeUtil.getDefaultMealTimeModel().getMealTimeTypeID());
        // 03:00 is past supper's 02:00 end, so breakfast at 06:00 comes next.
        serverAt(2024, 3, 5, 3, 0, 200).setMealTimeSummaryList(meals);
        assertEquals(1, TimeUtil.getDefaultMealTimeModel().getMealTimeTypeID());
    }

    @Test
    public void aSupperWithoutItsPeriodKeepsItsDefaultTime() {
        ShopOrderSummaryModel.MealTimeSummary supper = meal(4, 2100, 200);
        supper.setDefMealtime(2130);
        // no meal periods set up, so the whole-day period (0 to 2359) is used
        serverAt(2024, 3, 5, 15, 0, 200).setMealTimeSummaryList(new ArrayList<>(Arrays.asList(supper)));
        // getDefaultMealTime(date, meal type) returns the supper's own default, 21:30.
        assertEquals(2130, DataCacheUtil.getInstance().getDefaultMealTime(20240305, 4));
    }

    @Test
    public void datesMonthsAndLunarText() {
        assertEquals("3月5日 周二", TimeUtil.getDateTextByFormatTransform("20240305", "yyyyMMdd", "M月d日 E"));
        // An unparsable date gives empty text.
        assertEquals("", TimeUtil.getDateTextByFormatTransform("0", "yyyyMMdd", "yyyy-MM-dd"));
        assertEquals(20240201, TimeUtil.getSummaryStartDate(2024, 2));
        // 2024 is a leap year, so February ends on the 29th.
        assertEquals(20240229, TimeUtil.getSummaryEndDate(2024, 2));
        assertEquals(28, TimeUtil.getDaySumByYearMonth(2023, 1, 2));
        assertEquals(Calendar.TUESDAY, TimeUtil.getWeekDay("20240305", "yyyyMMdd"));
        // One day back from 1 March 2024 is 29 February.
        assertEquals("20240229", TimeUtil.getSystemOldDate(TimeUtil.getCalendarByStrDate("20240301").getTime(), -1));
        // 10 February 2024 is the first day of the lunar year, and 22 March 2023 begins that
        // year's leap second month.
        assertEquals("正月初一", TimeUtil.getLunarDate("20240210"));
        assertEquals("闰二月初一", TimeUtil.getLunarDate("20230322"));
    }
}
