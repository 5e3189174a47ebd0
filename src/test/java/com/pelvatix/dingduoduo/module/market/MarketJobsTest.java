/*
 * Checks the marketing tab through Phone after logging in as admin: the activity list under status
 * tabs, area buttons and search, the share popup and poster, a welfare ticket claimed with an SMS
 * code, a customer's records after a phone check, and promotion and take-out details. Each test
 * finds views by id, row index or visible text and compares screen text whose neighbouring texts
 * are joined with " | ".
 */
package com.pelvatix.dingduoduo.module.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.dingduoduo.module.market.activity.MarketPosterActivity;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Marketing activities by area and status, sharing and the poster, promotion/welfare/take-out details, a customer's records. */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    static {
        // Started when the class loads, before any Phone exists.
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @After
    public void closeAll() {
        // Finishes activities until none is left, so each test starts from a fresh launch.
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    private void openMarket() {
        phone.login("admin");
        phone.click("rb_market");
    }

    @Test
    public void activitiesAreListedByAreaAndStatusAndFound() {
        openMarket();
        String shop = phone.screen();
        assertTrue(shop, shop.contains("春季回馈·满500减50") && shop.contains("周末家宴套餐"));
        phone.click("已结束");
        // The ended tab hides the running spring offer; 全部 restores all statuses before the
        // welfare area and the search narrow the list.
        assertFalse(phone.screen().contains("春季回馈"));
        phone.click("全部");
        phone.click("rb_welfare");
        phone.type("et_search", "生日");
        String found = phone.screen();
        assertTrue(found, found.contains("会员生日福利") && !found.contains("新客福利卡"));
    }

    @Test
    public void anActivityIsSharedAndItsPosterMade() {
        openMarket();
        // Tapping 分享 opens a popup with the share targets and the preview option.
        phone.click("分享");
        phone.settle(1500);
        String popup = phone.screen();
        assertTrue(popup, popup.contains("微信好友 | 微信朋友圈 | 企业微信 | 生成预览图"));
        phone.click("生成预览图");
        phone.settle(2000);
        assertTrue(phone.top() instanceof MarketPosterActivity);
        assertTrue(phone.screen().contains("分享海报 | 周末家宴套餐 | 周末家宴8人套餐")); // the last row's share
        phone.click("保存相册");
        // Saving the poster to the album confirms with a toast.
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWelfareTicketIsClaimedForACustomerWithTheSmsCode() {
        openMarket();
        phone.click("rb_welfare");
        phone.row("rv_data", 0);
        assertTrue(phone.screen().contains("50元代金券 | 代金券 | 立即生效，有效天数30天"));
        phone.click("tv_take_ticket");
        phone.click("tv_get_sms");
        // Asking for a code without a phone number is refused.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.type("et_phone", "13800007777");
        phone.click("tv_get_sms");
        phone.type("et_code", "111111");
        phone.click("确认领取");
        // A wrong code shows an error dialog, closed with 确定, before the right code 123456 is
        // tried.
        assertTrue(phone.screen().contains("验证码错误"));
        phone.click("确定");
        phone.type("et_code", "123456");
        phone.click("确认领取");
        assertTrue(phone.screen().contains("券已领取到13800007777"));
        // the claimed tickets count their days to expiry forward
        phone.click("tv_confirm");
        // The records need the same phone check; the tickets tab then lists the ticket just
        // claimed.
        phone.click("tv_records");
        phone.type("et_phone", "13800007777");
        phone.type("et_code", "123456");
        phone.click("验证手机号");
        phone.click("rb_tickets");
        assertTrue(phone.screen().contains("50元代金券 | 代金券 | 立即生效，29天后到期"));
    }

    @Test
    public void aCustomersActivitiesAndTicketsAreShownAfterThePhoneCheck() {
        openMarket();
        phone.click("rb_welfare");
        phone.row("rv_data", 0);
        phone.click("tv_records");
        phone.type("et_phone", "13800001111");
        phone.type("et_code", "123456");
        phone.click("验证手机号");
        // The phone check opens the records for 13800001111 with the activities tab first.
        assertTrue(phone.screen().contains("客户记录 13800001111 | 参与的活动 | 领到的券 | 新客福利卡"));
        phone.click("rb_tickets");
        String tickets = phone.screen();
        assertTrue(tickets, tickets.contains("50元代金券 | 代金券 | 有效期："));
        // Row 0 opens the ticket detail with its code and use rules.
        phone.row("rv_tickets", 0);
        assertTrue(phone.screen().contains("880110321 | 使用规则 | 到店出示券码"));
    }

    @Test
    public void promotionAndTakeOutDetailsAreShown() {
        openMarket();
        phone.row("rv_data", 0);
        assertTrue(phone.screen().contains("门店营销 | 春季回馈·满500减50"));
        phone.back();
        phone.click("rb_outsale");
        phone.row("rv_data", 0);
        // The take-out area lists each dish with price and purchase limit.
        assertTrue(phone.screen().contains("松鼠鳜鱼 | ￥88 | 限购2份 | 东坡肉 | ￥58"));
    }
}
