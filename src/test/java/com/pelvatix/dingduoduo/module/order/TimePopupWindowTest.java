/*
 * Shows the meal time popup over the logged-in activity, built from today's yyyyMMdd date and a
 * start time, and checks what its listener reports on confirm. A picked slot comes back as a
 * four-digit time with its meal's range, and a start time between slots falls back to 18:00.
 */
package com.pelvatix.dingduoduo.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import com.pelvatix.dingduoduo.module.order.popup.TimePopupWindow;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The date and meal time popup lists the day's meals from the stand-in and returns the picked time. */
@RunWith(RobolectricTestRunner.class)
public class TimePopupWindowTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();
    /**
     * The listener fills these in order: date, meal type id, new time as hhmm, and time range; the
     * second test reads only index 2.
     */
    private final String[] picked = new String[4];

    @Before
    public void loggedOut() {
        OrderFragmentTest.loggedOut(phone);
    }

    @After
    public void closeAll() {
        OrderFragmentTest.closeAll(phone);
    }

    @Test
    public void picksAMealAndATime() {
        // Login comes first because the popup is built on phone.top(), the activity that the login
        // leaves open.
        OrderFragmentTest.login(phone, "admin");
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        TimePopupWindow popup = new TimePopupWindow(phone.top(), today, 1, 3, "1800", false, 0, 3);
        popup.setListener((mealDate, mealTimeTypeID, newMealTime, timeRange) -> {
            picked[0] = String.valueOf(mealDate);
            picked[1] = String.valueOf(mealTimeTypeID);
            picked[2] = newMealTime;
            picked[3] = timeRange;
        });
        popup.showAtLocation(phone.top().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        phone.settle(1500);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("修改就餐时间") && screen.contains("午餐") && screen.contains("18:00"));
        // A slot caption drops its colon on the way back, so 19:30 is reported as "1930", and the
        // meal type id comes back as "3".
        phone.click("19:30");
        phone.click("btn_confirm");
        assertEquals(today, picked[0]);
        assertEquals("3", picked[1]);
        assertEquals("1930", picked[2]);
        assertEquals("16:30-21:00", picked[3]);
    }

    /** An order time between the half-hour slots (18:45) confirms as the dinner's default time 18:00. */
    @Test
    public void keepsTheDefaultTimeForAnOffSlotTime() {
        OrderFragmentTest.login(phone, "admin");
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        TimePopupWindow popup = new TimePopupWindow(phone.top(), today, 1, 3, "1845", false, 0, 3);
        popup.setListener((mealDate, mealTimeTypeID, newMealTime, timeRange) -> picked[2] = newMealTime);
        popup.showAtLocation(phone.top().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        phone.settle(1500);
        phone.click("btn_confirm");
        assertEquals("1800", picked[2]);
    }
}
