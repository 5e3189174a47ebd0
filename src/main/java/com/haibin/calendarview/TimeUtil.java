/*
 * Gives one shared clock that adds a stored offset to the device time. It can also report a date
 * that stays on the previous day through early-morning hours. A lazily created singleton holds the
 * offset and a cut-off set through its setters. getRealNowTimeDate reads both on each call, so
 * setters affect only later calls.
 */
package com.haibin.calendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * @Description: 基于系统时间与时间差进行管理时间
 * @PackageName: com.haibin.calendarview
 */
public class TimeUtil {
    /**
     * 当前时间（currentTime+差异时间）
     */
    private long realNowTime;
    /**
     * 设备时间与实际应用时间差
     */
    private long differentTime = 0;
    /**
     * 24小时昨天营业截止时间，如凌晨2点24小时结束，则结束时间为0200，-1如果使用真实时间则为-1
     */
    private int supperEndTime = -1;


    /**
     * 单例pattern
     */
    private static class SingletonHolder {
        private static final TimeUtil INSTANCE = new TimeUtil();
    }

    private TimeUtil() {
    }

    public static TimeUtil getInstance() {
        return TimeUtil.SingletonHolder.INSTANCE;
    }

    /**
     * 设置时间差异
     */
    public void setDifferentTime(long differentTime) {
        this.differentTime = differentTime;
    }

    /**
     * 设置24小时营业结束时间
     *
     * @param supperEndTime 24小时营业结束时间
     */
    public void setSupperEndTime(int supperEndTime) {
        this.supperEndTime = supperEndTime;
    }

    /**
     * @return Date类型系统时间（含时间差）
     */
    Date getSystemRealNowTimeDate() {
        return getDateByLong(getSystemRealNowTime());
    }

    /**
     * @return Date类型开启餐饮时间，如24小时营业则24小时内根据时段划分时间
     */
    Date getRealNowTimeDate() {
        Date realNowTimeDate = getDateByLong(getSystemRealNowTime());
        // Shifting applies only for a cut-off of 2400 or of 0 to 400 in HHmm form; any other
        // value, -1 included, returns the offset time unchanged.
        if (supperEndTime != -1 && (supperEndTime == 2400 || (supperEndTime >= 0 && supperEndTime <= 400))) {
            int currentTime = Util.getDate("HHmm", realNowTimeDate);
            Calendar ca = Calendar.getInstance();
            ca.setTime(realNowTimeDate);
            // With a cut-off of 200, 01:30 reads as 130, which is within 0..200, so the date moves
            // back one day at the same clock time; 03:00 reads as 300 and is left alone. A cut-off
            // of 2400 shifts only at exactly 00:00.
            if ((supperEndTime == 2400 && currentTime == 0) || supperEndTime != 2400 && currentTime >= 0 && currentTime <= supperEndTime) {
                // The lenient default Calendar accepts day 0 and rolls it into the last day of the
                // previous month.
                ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) - 1);
                ca.set(Calendar.HOUR_OF_DAY, Util.getDate("HH", realNowTimeDate));
                ca.set(Calendar.MINUTE, Util.getDate("mm", realNowTimeDate));
                ca.set(Calendar.SECOND, Util.getDate("ss", realNowTimeDate));
                return ca.getTime();
            }
        }
        return realNowTimeDate;
    }

    /**
     * @return 系统时间加上时间差异
     */
    private long getSystemRealNowTime() {
        // Also caches the result in realNowTime as a side effect.
        realNowTime = System.currentTimeMillis() + differentTime;
        return realNowTime;
    }


    /**
     * @return 通过时间戳获取Date
     */
    private Date getDateByLong(long time) {
        return new Date(time);
    }

    public boolean isSameDay(int year, int month, int day, String otherDay) {
        // Year is read from the first four characters, month from the next two and day from the
        // rest, each compared as an integer; a non-digit part throws NumberFormatException.
        if (otherDay.length() >= 7) {

            if (year == Integer.valueOf(otherDay.substring(0, 4))
                    && month == Integer.valueOf(otherDay.substring(4, 6))
                    && day == Integer.valueOf(otherDay.substring(6))) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }


    }
}
