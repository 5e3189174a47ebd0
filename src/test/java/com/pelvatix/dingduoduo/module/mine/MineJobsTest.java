/*
 * Tests for the personal page and the mine tab. Each test logs in as admin through the Phone
 * helper, navigates by view id names, and asserts on screen text, toasts and Config. The screen
 * assertions expect pieces of text joined by " | ". No state is reset before a test. After each
 * test every open activity is finished, one at a time, until none is left.
 */
package com.pelvatix.dingduoduo.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.login.UserLoginActivity;
import com.pelvatix.dingduoduo.module.message.activity.MessageListActivity;
import com.pelvatix.dingduoduo.module.mine.activity.CallSetActivity;
import com.pelvatix.dingduoduo.module.mine.activity.PersonalMsgActivity;
import com.pelvatix.dingduoduo.module.mine.activity.VisionUpdateDialogActivity;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The personal page (with change mobile, my code, share content, log out), searching my customers, the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @After
    public void closeAll() {
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    /**
     * Returns the screen that is on top right after login, so callers can check later that back
     * navigation returns to it.
     */
    private Activity login() {
        phone.login("admin");
        return phone.top();
    }

    /** The order tab's avatar opens the personal page. */
    private Activity openPersonalPage() {
        Activity home = login();
        phone.click("iv_avator");
        return home;
    }

    @Test
    public void thePersonalPageShowsTheUserAndOpensTheSettings() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Sets the version name in Robolectric's package manager so the update row shows a known
        // value, 2.0.1.
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0.1";
        openPersonalPage();
        // The trailing 2 is the unread message count from the seed data.
        assertTrue(phone.screen().contains("张经理 | 账号：admin | 鼎多多·东湖店 | 消息 | 2"));
        assertTrue(phone.screen().contains("检查更新 | 2.0.1"));
        phone.click("ll_message");
        assertTrue(phone.top() instanceof MessageListActivity);
        phone.back();
        phone.click("ll_call_set");
        assertTrue(phone.top() instanceof CallSetActivity);
        phone.back();
        phone.click("ll_my_code");
        assertTrue(phone.screen().contains("我的二维码 | 张经理 | 鼎多多·东湖店"));
        phone.back();
        phone.click("ll_check_vision");
        assertTrue(phone.top() instanceof VisionUpdateDialogActivity);
    }

    @Test
    public void theMobileIsChangedOnlyToAPhoneNumber() {
        Activity home = openPersonalPage();
        phone.click("ll_change_mobile");
        // A 7-digit entry is refused. The 11-digit number is accepted, the change is confirmed in
        // a toast, and the personal page stays open.
        phone.type("et_mobile", "1380000");
        phone.click("btn_confirm");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.type("et_mobile", "13800006666");
        phone.click("btn_confirm");
        assertEquals("手机号已改为13800006666", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof PersonalMsgActivity);
        phone.back();
        assertEquals(home, phone.top());
    }

    @Test
    public void logOutEndsTheSession() {
        openPersonalPage();
        phone.click("btn_logout");
        phone.settle(1500);
        assertTrue(phone.top() instanceof UserLoginActivity);
        assertFalse(Config.getInstance().getIsLogin());
    }

    @Test
    public void theShareContentNeedsAText() {
        openPersonalPage();
        phone.click("ll_share_content");
        // A lone space is refused as empty content. The accepted text is then read back from
        // Config.
        phone.type("et_content", " ");
        phone.click("btn_confirm");
        assertEquals("请输入营销内容", ShadowToast.getTextOfLatestToast());
        phone.type("et_content", "欢迎来店品尝");
        phone.click("btn_confirm");
        assertEquals("欢迎来店品尝", Config.getInstance().getMiniProgramStoresShareMarketingContent());
    }

    @Test
    public void myCustomersAreSearched() {
        login();
        phone.click("rb_mine");
        phone.click("rb_my_customer");
        phone.click("ll_search");
        String all = phone.screen();
        // Only the logged-in user's customers are listed: 钱伟 is absent.
        assertTrue(all, all.contains("周明") && all.contains("郑刚") && !all.contains("钱伟"));
        phone.type("et_search", "郑");
        phone.click("tv_search");
        assertFalse(phone.screen().contains("周明"));
        // A search with no match shows the empty message.
        phone.type("et_search", "999");
        phone.click("tv_search");
        assertTrue(phone.screen().contains("没有找到客户"));
    }

    @Test
    public void myOrdersGoFromMonthToDay() {
        login();
        phone.click("rb_mine");
        // The month summary shows orders, tables and guests. The first month row and then the
        // first report row lead down to a day's orders.
        assertTrue(phone.screen().contains("8单 | 10桌 | 52人"));
        phone.row("rv_month", 0);
        phone.row("rv_report", 0);
        assertTrue(phone.screen().contains("周明 13800001111"));
        // The cancelled tab shows the cancellation reason and none of the booked orders.
        phone.click("rb_cancel");
        String cancelled = phone.screen();
        assertTrue(cancelled, cancelled.contains("取消原因：客人行程有变") && !cancelled.contains("周明"));
    }

    @Test
    public void myCustomersTasksAndAnniversariesAreReported() {
        login();
        phone.click("rb_mine");
        phone.click("rb_my_customer");
        assertTrue(phone.screen().contains("我的客户数 | 2"));
        phone.click("ll_anniversary");
        phone.type("et_search", "郑");
        phone.click("tv_search");
        String found = phone.screen();
        assertTrue(found, found.contains("公司周年") && !found.contains("周明"));
        phone.back();
        phone.click("rb_my_task");
        // The task report row shows the counts and a 0% rate for the banquet follow-up flow.
        assertTrue(phone.screen().contains("宴会跟进流程 | 1 | 0 | 0 | 0%"));
        phone.click("iv_next_year");
        // After the next-year tap, the screen still contains the current year followed by 年.
        assertTrue(phone.screen().contains(com.pelvatix.dingduoduo.util.TimeUtil.getRealNowTimeYear() + "年"));
    }
}
