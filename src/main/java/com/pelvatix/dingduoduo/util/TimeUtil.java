package com.pelvatix.dingduoduo.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.haibin.calendarview.LunarUtil;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.dingduoduo.common.Const;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and meal-time helpers. Dates are mostly yyyyMMdd strings or numbers and meal times HHmm
 * numbers (930 = 09:30).
 * <p>
 * "SystemRealNow" is the server's clock: device time plus the offset stored in the front model
 * (FrontModel.getDifferentTime). "RealNow" is the business day on that clock: for a shop whose
 * supper ends after midnight (supper end time 2400 or 0000-0400), the hours up to that end time
 * still belong to the day before.
 */
public final class TimeUtil {
    private static final String DAY = "yyyyMMdd";

    private TimeUtil() {
    }

    // region clock

    private static long systemRealNowMillis() {
        FrontModel front = DataCacheUtil.getInstance().getFrontModel();
        return System.currentTimeMillis() + (front == null ? 0 : front.getDifferentTime());
    }

    public static Date getSystemRealNowTimeDate() {
        return new Date(systemRealNowMillis());
    }

    public static Calendar getSystemRealNowTimeCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(systemRealNowMillis());
        return calendar;
    }

    public static String getSystemRealNowTimeString(String format) {
        return format(getSystemRealNowTimeDate(), format);
    }

    /** The server time, moved back one day while a 24-hour shop's supper of the day before lasts. */
    public static Date getRealNowTimeDate() {
        Calendar calendar = getSystemRealNowTimeCalendar();
        FrontModel front = DataCacheUtil.getInstance().getFrontModel();
        int supperEnd = front == null ? -1 : front.getSupperEndTime();
        int hourMinute = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
        if ((supperEnd == 2400 && hourMinute == 0) || (supperEnd >= 0 && supperEnd <= 400 && hourMinute <= supperEnd)) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return calendar.getTime();
    }

    public static Calendar getRealNowTimeCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getRealNowTimeDate());
        return calendar;
    }

    public static String getRealNowTimeString(String format) {
        return format(getRealNowTimeDate(), format);
    }

    public static int getRealNowTimeYear() {
        return getRealNowTimeCalendar().get(Calendar.YEAR);
    }

    /** 1-based month. */
    public static int getRealNowTimeMonth() {
        return getRealNowTimeCalendar().get(Calendar.MONTH) + 1;
    }

    public static int getRealNowTimeDay() {
        return getRealNowTimeCalendar().get(Calendar.DAY_OF_MONTH);
    }

    /** Current time of day as HHmm, e.g. 1830. */
    public static int getRealNowTimeHourMinute() {
        return Integer.parseInt(getRealNowTimeString("HHmm"));
    }

    // endregion

    // region parsing and formatting

    private static String format(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    private static Date parse(String text, String format) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        sdf.setLenient(false);
        try {
            return sdf.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String day8(String date) {
        return date == null || date.length() < 8 ? "" : date.substring(0, 8);
    }

    /** Re-renders a date text from one pattern into another; "" when the text does not parse. */
    public static String getDateTextByFormatTransform(String text, String fromFormat, String toFormat) {
        Date date = parse(text, fromFormat);
        return date == null ? "" : format(date, toFormat);
    }

    /** The date re-rendered, then a space and the HHmm meal time as HH:mm. */
    public static String getDateTextByFormatTransformWithTime(String text, int mealTime, String fromFormat, String toFormat) {
        return getDateTextByFormatTransform(text, fromFormat, toFormat) + " " + getMealTimeText(String.valueOf(mealTime));
    }

    public static String getStringByDate(Date date) {
        return format(date, DAY);
    }

    public static String getStringByDate(Date date, String format) {
        return format(date, format);
    }

    public static String getStringByCalendar(Calendar calendar, String format) {
        return format(calendar.getTime(), format);
    }

    /** The date's time in milliseconds; the current server time when the text does not parse. */
    public static long getLongDateByString(String text, String format) {
        Date date = parse(text, format);
        return date == null ? systemRealNowMillis() : date.getTime();
    }

    /** The parsed date; the current server time when the text does not parse. */
    public static Date getDateByStringFormat(String text, String format) {
        Date date = parse(text, format);
        return date == null ? getSystemRealNowTimeDate() : date;
    }

    /** A yyyyMMdd(HHmm...) text as a calendar of that day; today (business day) when it does not parse. */
    public static Calendar getCalendarByStrDate(String date) {
        Date parsed = parse(day8(date), DAY);
        if (parsed == null) {
            return getRealNowTimeCalendar();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar;
    }

    /** A date held as digits in a long (e.g. yyyyMMddHHmmss); the current server time for 0 or bad digits. */
    public static Calendar getCalendarByLongDateFormater(long date, String format) {
        Date parsed = parse(String.valueOf(date), format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed == null ? getSystemRealNowTimeDate() : parsed);
        return calendar;
    }

    /** Local time of a millisecond timestamp, as yyyy-MM-dd HH:mm. */
    public static String getContactDateString(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    /** The date shifted by the number of days, in the same pattern. */
    public static String getDateDistance(String date, String format, int days) {
        Date parsed = parse(date, format);
        if (parsed == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), format);
    }

    /** yyyyMMdd of the date shifted by the number of days (negative goes back). */
    public static String getSystemOldDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), DAY);
    }

    public static int getYearByString(String date) {
        return Integer.parseInt(date.substring(0, 4));
    }

    public static int getMonthByString(String date) {
        return Integer.parseInt(date.substring(4, 6));
    }

    public static int getDayByString(String date) {
        return Integer.parseInt(date.substring(6, 8));
    }

    /** "3月5日" from yyyyMMdd. */
    public static String getMonthAndDayWithoutZero(String date) {
        return getDateTextByFormatTransform(day8(date), DAY, "M月d日");
    }

    /** "3月5日" from a text starting with yyyyMMdd. */
    public static String getDateMonthDayByString(String date) {
        return getMonthAndDayWithoutZero(date);
    }

    /** "3月5日 周二" from yyyyMMdd. */
    public static String getBanquetFoodFormatTime(String date) {
        return getDateTextByFormatTransform(day8(date), DAY, "M月d日 E");
    }

    /** "3月5日 18:00-21:00" from yyyyMMdd and two HHmm times. */
    public static String getDateTextWithTimeSpan(String date, int beginTime, int endTime) {
        return getMonthAndDayWithoutZero(date) + " " + getMealTimeText(String.valueOf(beginTime))
                + "-" + getMealTimeText(String.valueOf(endTime));
    }

    /** "2024-03-05 18:00-21:00" from yyyyMMdd and two HHmm times. */
    public static String getBanquetPlaceFormatTime(String date, int beginTime, int endTime) {
        return getDateTextByFormatTransform(day8(date), DAY, "yyyy-MM-dd") + " " + getMealTimeText(String.valueOf(beginTime))
                + "-" + getMealTimeText(String.valueOf(endTime));
    }

    /** Lunar month and day of a yyyyMMdd date, e.g. "正月初五"; "" when it does not parse. */
    public static String getLunarDate(String date) {
        Date parsed = parse(day8(date), DAY);
        return parsed == null ? "" : LunarUtil.getLunarText(parsed);
    }

    /**
     * Shows an anniversary: flag 1 is a solar date ("2024-01-15（公历）"), any other flag a lunar one
     * ("2024-01-15（腊月初五）（农历）").
     */
    public static void showAnniversaryDate(TextView textView, int flag, long date) {
        String text = getDateTextByFormatTransform(String.valueOf(date), DAY, "yyyy-MM-dd");
        textView.setText(flag == 1 ? text + "（公历）" : text + "（" + getLunarDate(String.valueOf(date)) + "）（农历）");
    }

    // endregion

    // region comparisons

    /** True when the first HHmm time (or any number) is strictly later than the second. */
    public static boolean comPareTime(int first, int second) {
        return first > second;
    }

    /** True when the day of the first date text (yyyyMMdd...) is strictly after that of the second. */
    public static boolean comPareDateType1(String first, String second) {
        return Long.parseLong(day8(first)) > Long.parseLong(day8(second));
    }

    /** True when the first moment is not before the second. */
    public static boolean comPareTimeByDate(Date first, Date second) {
        return !first.before(second);
    }

    /** True when start <= date <= end. */
    public static boolean isInDatePart(long date, long start, long end) {
        return date >= start && date <= end;
    }

    /** True for the current business day (yyyyMMdd...). */
    public static boolean isToday(String date) {
        return getRealNowTimeString(DAY).equals(day8(date));
    }

    /** True for the current server calendar day (yyyyMMdd...). */
    public static boolean isSystemToday(String date) {
        return getSystemRealNowTimeString(DAY).equals(day8(date));
    }

    /** True for a yyyyMMdd day before the current business day. */
    public static boolean isTodayBefore(String date) {
        return Long.parseLong(day8(date)) < Long.parseLong(getRealNowTimeString(DAY));
    }

    /** True when the date, read with the pattern, falls on a day before the current server day. */
    public static boolean isSystemTodayBefore(String date, String format) {
        Date parsed = parse(date, format);
        return parsed != null && Long.parseLong(format(parsed, DAY)) < Long.parseLong(getSystemRealNowTimeString(DAY));
    }

    /** True while the server time is before the meal (yyyyMMdd day plus HHmm time). */
    public static boolean isNowTimeBefor(long mealDate, int mealTime) {
        return Long.parseLong(getSystemRealNowTimeString("yyyyMMddHHmm")) < mealDate * 10000 + mealTime;
    }

    // endregion

    // region months

    /**
     * Number of days in the month; month is 0-based as in java.util.Calendar, and the day only
     * places the calendar inside the month.
     */
    public static int getDaySumByYearMonth(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Last day of the 1-based month. */
    public static int getMonthLastDay(int year, int month) {
        return getDaySumByYearMonth(year, month - 1, 1);
    }

    /** First day of the 1-based month as yyyyMMdd. */
    public static int getSummaryStartDate(int year, int month) {
        return year * 10000 + month * 100 + 1;
    }

    /** Last day of the 1-based month as yyyyMMdd. */
    public static int getSummaryEndDate(int year, int month) {
        return year * 10000 + month * 100 + getMonthLastDay(year, month);
    }

    /** Day of the week as java.util.Calendar.DAY_OF_WEEK: 1 is Sunday, 7 is Saturday; 0 when the date does not parse. */
    public static int getWeekDay(String date, String format) {
        Date parsed = parse(date, format);
        if (parsed == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    // endregion

    // region meal times

    /** Left-pads with zeros to the length, e.g. ("930", 4) gives "0930". */
    public static String addZeroLeft(String text, int length) {
        StringBuilder sb = new StringBuilder(text == null ? "" : text);
        while (sb.length() < length) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /** An HHmm time as HH:mm: "930" and "0930" give "09:30"; "" for empty text. */
    public static String getMealTimeText(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String padded = addZeroLeft(time, 4);
        return padded.substring(0, padded.length() - 2) + ":" + padded.substring(padded.length() - 2);
    }

    /** Meal period name: 1 breakfast, 2 lunch, 3 dinner, 4 supper, 5 afternoon tea; "" otherwise. */
    public static String getMealTimeType(int mealTimeTypeId) {
        switch (mealTimeTypeId) {
            case 5:
                return "下午茶";
            default:
                return getMealTimeTypeOld(mealTimeTypeId);
        }
    }

    /** Meal period name of the four classic periods (no afternoon tea); "" otherwise. */
    public static String getMealTimeTypeOld(int mealTimeTypeId) {
        switch (mealTimeTypeId) {
            case 1:
                return "早餐";
            case 2:
                return "午餐";
            case 3:
                return "晚餐";
            case 4:
                return "夜宵";
            default:
                return "";
        }
    }

    /**
     * Meal times from start to end (HHmm texts such as "930" or "0000") in steps of the given
     * minutes, as "HH:mm", both ends included. An end before the start runs past midnight (a
     * supper from 2100 to 0200, or a period ending at 0000).
     */
    public static List<String> getTimeList(String startTime, String endTime, int stepMinutes, int mealTimeTypeId) {
        List<String> list = new ArrayList<>();
        int start = toMinutes(Integer.parseInt(startTime));
        int end = toMinutes(Integer.parseInt(endTime));
        if (end < start) {
            end += 24 * 60;
        }
        for (int t = start; t <= end && stepMinutes > 0; t += stepMinutes) {
            int m = t % (24 * 60);
            list.add(addZeroLeft(String.valueOf(m / 60), 2) + ":" + addZeroLeft(String.valueOf(m % 60), 2));
        }
        return list;
    }

    private static int toMinutes(int hourMinute) {
        return hourMinute / 100 * 60 + hourMinute % 100;
    }

    /**
     * The meal period of the shop's summary list that is on now: the first whose end time has not
     * passed (a supper ending after midnight counts its small hours as after 2400), else the last
     * one; an empty summary when the shop has none.
     */
    public static ShopOrderSummaryModel.MealTimeSummary getDefaultMealTimeModel() {
        FrontModel front = DataCacheUtil.getInstance().getFrontModel();
        List<ShopOrderSummaryModel.MealTimeSummary> list = front == null ? null : front.getMealTimeSummaryList();
        if (list == null || list.isEmpty()) {
            return new ShopOrderSummaryModel.MealTimeSummary();
        }
        int now = getRealNowTimeHourMinute();
        for (ShopOrderSummaryModel.MealTimeSummary summary : list) {
            if (isOvernightSupper(summary) && now <= summary.getEndTime()) {
                now += 2400;
                break;
            }
        }
        for (ShopOrderSummaryModel.MealTimeSummary summary : list) {
            int end = isOvernightSupper(summary) ? summary.getEndTime() + 2400 : summary.getEndTime();
            if (!comPareTime(now, end)) {
                return summary;
            }
        }
        return list.get(list.size() - 1);
    }

    private static boolean isOvernightSupper(ShopOrderSummaryModel.MealTimeSummary summary) {
        return summary.getMealTimeTypeID() == Const.MealtimeType.TYPE_SUPPER && summary.getEndTime() <= 400;
    }

    // endregion
}
