package com.pelvatix.dingduoduo.module.grab;

import static com.pelvatix.dingduoduo.module.order.ScreenSteps.assertHides;
import static com.pelvatix.dingduoduo.module.order.ScreenSteps.assertShows;
import static org.junit.Assert.assertEquals;

import com.pelvatix.dingduoduo.module.order.ScreenSteps;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The grab tab, admin of shop 101 against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GrabJobsTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @Before
    public void open() {
        ScreenSteps.login(phone);
        phone.click("rb_grab_order");
        ScreenSteps.idle(phone);
    }

    @After
    public void close() {
        ScreenSteps.closeAll(phone);
    }

    /** An enquiry of the grab hall is taken (then waits for its price), the month counts show. */
    @Test
    public void takesAnEnquiry() {
        assertShows(phone, "抢单大厅", "年会场地询价", "婚宴询价", "2 | 本月抢单");
        assertHides(phone, "公司培训会");
        phone.click("年会场地询价");
        assertEquals("EnquiryOrderActivity", phone.top().getClass().getSimpleName());
        assertShows(phone, "需要舞台和投影", "12桌中餐");
        phone.click("btn_grab");
        assertEquals("HomeActivity", phone.top().getClass().getSimpleName());
        assertHides(phone, "年会场地询价");
        assertShows(phone, "3 | 本月抢单");
        phone.click("待报价");
        assertShows(phone, "年会场地询价", "公司培训会");
    }

    /** My venue orders of today and the task orders. */
    @Test
    public void listsVenueAndTaskOrders() {
        phone.click("我的抢单");
        assertShows(phone, "产品发布会", "同学聚会", "合同被驳回");
        assertHides(phone, "读书会");
        phone.click("我的任务单");
        assertShows(phone, "周明");
    }
}
