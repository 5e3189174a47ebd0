package com.pelvatix.dingduoduo.module.order;

import static com.pelvatix.dingduoduo.module.order.ScreenSteps.assertShows;
import static com.pelvatix.dingduoduo.module.order.ScreenSteps.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The electronic large screen, admin of shop 101 against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LargeScreenJobsTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @After
    public void close() {
        ScreenSteps.closeAll(phone);
    }

    /** The table board of today's dinner, the month board with its bookings, the food and banquet dashboards. */
    @Test
    public void showsTheBoards() {
        ScreenSteps.login(phone, true); // the group account has the large screen right
        tap(phone, "电子大屏");
        assertEquals("ElectronicLargeScreenActivity", phone.top().getClass().getSimpleName());
        phone.click("rb_dinner");
        ScreenSteps.idle(phone);
        assertShows(phone, "大厅", "包厢", "牡丹厅", "A03", "共5桌，空闲"); // how many are free depends on what other tests booked

        phone.click("rb_schedule_board");
        ScreenSteps.idle(phone);
        assertEquals(View.VISIBLE, phone.find("ep_month_board").getVisibility());
        assertShows(phone, "全部区域", "芍药厅", "共5桌");
        phone.click("已订"); // a booked meal of the month: its order opens
        ScreenSteps.idle(phone);
        assertEquals("OrderDetailActivity", phone.top().getClass().getSimpleName());
        phone.back();

        phone.click("rb_food_board");
        assertEquals(View.VISIBLE, phone.find("rv_sale_kit").getVisibility());
        phone.click("rb_banquet_board");
        assertEquals(View.VISIBLE, phone.find("pcv_lose_rate").getVisibility());
    }
}
