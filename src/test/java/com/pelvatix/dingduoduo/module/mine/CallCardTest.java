/*
 * Robolectric tests for the incoming-call card. Each test logs in, sends a phone-state broadcast
 * for a ringing phone, then checks the screens the card opens and the EventBus events that are
 * posted. The Events subscriber records each CallInEvent, CallEvent and CleanCallEvent as a short
 * string. It is registered before each test and unregistered after. Setup clears login state,
 * drops the static CallWindow instance and allows overlays. Tests that turn the overlay right off
 * expect the card as CallDialogActivity instead.
 */
package com.pelvatix.dingduoduo.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.service.CallIntentService;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.mine.activity.CallDialogActivity;
import com.pelvatix.dingduoduo.module.mine.activity.CallSetActivity;
import com.pelvatix.dingduoduo.module.mine.activity.PosOrderDetailActivity;
import com.pelvatix.dingduoduo.module.mine.window.CallWindow;
import com.pelvatix.dingduoduo.module.order.event.CallEvent;
import com.pelvatix.dingduoduo.module.order.event.CallInEvent;
import com.pelvatix.dingduoduo.module.order.event.CleanCallEvent;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.test.Phone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Tests: see who is calling (call card, POS order detail); grant the call-popup permissions. */
@RunWith(RobolectricTestRunner.class)
public class CallCardTest {
    static {
        Phone.startServer();
    }

    private Phone phone = new Phone();
    private final Events events = new Events();

    public static class Events {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(CallInEvent e) {
            posted.add("in " + e.getPhone());
        }

        @Subscribe
        public void on(CallEvent e) {
            // Fields are joined with single spaces, for example "call 13800001111 周明 先生".
            posted.add("call " + e.getCallNumber() + " " + e.getUserName() + " " + e.getAppellation());
        }

        @Subscribe
        public void on(CleanCallEvent e) {
            posted.add("clean");
        }
    }

    @Before
    public void loggedOut() {
        Config config = Config.getInstance();
        config.setIsLogin(false);
        config.setIsNeedLogin(false);
        config.setCurrentShopUser(null);
        config.setShopUserList(null);
        DataCacheUtil.getInstance().setLoginUserBean(null);
        // Clearing the static instance makes CallWindow.getInstance build a new window in this
        // test rather than reuse one from an earlier test.
        ReflectionHelpers.setStaticField(CallWindow.class, "sInstance", null);
        // Overlays are allowed by default. Tests that need CallDialogActivity switch this off
        // after login.
        ShadowSettings.setCanDrawOverlays(true);
        // The default EventBus is process-wide, so the subscriber is registered per test and
        // removed in closeAll. Otherwise earlier test instances would keep receiving events.
        EventBus.getDefault().register(events);
    }

    @After
    public void closeAll() {
        EventBus.getDefault().unregister(events);
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    private void loginAs(String user) {
        phone.login(user);
    }

    /**
     * Builds the broadcast for the ringing state. A null number leaves out the incoming-number
     * extra, which onlyANewRingingStateWithANumberIsACall uses to check that nothing is posted.
     * The 2-second settle gives the customer lookup time to fill the card.
     */
    private void ring(String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        if (number != null) intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        App.getContext().sendBroadcast(intent);
        phone.settle(2000);
    }

    @Test
    public void anIncomingCallShowsTheCustomerCard() {
        loginAs("admin");
        ring("13800001111");
        assertTrue(events.posted.contains("in 13800001111"));
        String card = phone.screen();
        assertTrue(card, card.contains("周明") && card.contains("先生") && card.contains("VIP客户"));
        assertTrue(card, card.contains("未处理订单(1)") && card.contains("牡丹厅") && card.contains("订单12次"));

        phone.click("rl_customer_card");
        assertTrue(phone.screen(), phone.screen().contains("储值卡") && phone.screen().contains("累计储值：16000"));
        phone.click("rl_customer_order");
        assertTrue(phone.screen(), phone.screen().contains("3000.00") || phone.screen().contains("3000"));

        // a POS order's detail; the card comes back when it closes
        phone.row("rv_customer_order_list", 0);
        // Tapping the first POS order opens its detail screen, and the card does not appear over
        // it.
        assertTrue(phone.top() instanceof PosOrderDetailActivity);
        String detail = phone.screen();
        assertTrue(detail, detail.contains("松鼠鳜鱼") && detail.contains("果盘(赠)") && detail.contains("微信支付"));
        assertFalse(detail, detail.contains("未处理订单"));
        phone.back();
        assertTrue(phone.screen(), phone.screen().contains("周明"));

        // the lookup service tells the order tab who is calling
        Intent lookup = new Intent(App.getContext(), CallIntentService.class).putExtra("customer_phone", "13800001111");
        // The service is built and run directly: startCommand with flags 0 and start id 1 delivers
        // the lookup intent. The CallEvent it leads to carries the number, name and appellation.
        Robolectric.buildService(CallIntentService.class, lookup).create().startCommand(0, 1);
        phone.settle(2000);
        assertTrue(events.posted.toString(), events.posted.contains("call 13800001111 周明 先生"));

        // Finishing the call posts CleanCallEvent and removes the card.
        phone.click("tv_treat_finish");
        assertTrue(events.posted.contains("clean"));
        assertFalse(phone.screen().contains("周明"));
    }

    @Test
    public void theCardOpensTheOrderTheProfileAndABooking() {
        loginAs("admin");
        ring("13800001111");
        phone.click("查看");
        assertEquals("OrderDetailActivity", phone.top().getClass().getSimpleName());
        assertEquals(3001, phone.top().getIntent().getIntExtra("order_id", 0));
        assertFalse(phone.screen().contains("未处理订单"));
        phone.back();
        // The card is shown again for the same number so the next entry point can be tapped.
        CallWindow.getInstance().show("13800001111");
        phone.settle(1500);
        phone.click("ll_evaluation");
        assertEquals("CustomerMsgActivity", phone.top().getClass().getSimpleName());
        // Customer id 401 belongs to the seeded caller 13800001111.
        assertEquals(401, phone.top().getIntent().getIntExtra("customer_id", 0));
        phone.back();
        CallWindow.getInstance().show("13800001111");
        phone.settle(1500);
        phone.click("立即预订");
        assertEquals("OrderTableActivity", phone.top().getClass().getSimpleName());
        assertTrue(phone.screen(), phone.screen().contains("13800001111") && phone.screen().contains("周明"));
    }

    @Test
    public void aNewCallerHasNoProfileAndBookingNeedsTheRight() {
        loginAs("admin");
        ShadowSettings.setCanDrawOverlays(false);
        ring("13900009999");
        assertTrue(phone.top() instanceof CallDialogActivity);
        // For a number with no customer record, tapping the profile entry leaves the dialog in
        // place.
        phone.click("ll_evaluation");
        assertTrue(phone.top() instanceof CallDialogActivity);
        // With create-order permission set to 0, booking is refused with a message and the dialog
        // stays. Setting it back to 1 lets the booking screen open with the caller's number as an
        // extra.
        DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().setPermissCreateOrder(0);
        phone.click("立即预订");
        assertTrue(phone.top() instanceof CallDialogActivity);
        String refused = phone.screen();
        assertTrue(refused, refused.contains("您没有创建订单的权限"));
        DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().setPermissCreateOrder(1);
        phone.click("立即预订");
        assertEquals("OrderTableActivity", phone.top().getClass().getSimpleName());
        assertEquals("13900009999", phone.top().getIntent().getStringExtra("OrderFragment.extra_phone"));
    }

    @Test
    public void withoutTheOverlayRightTheCardIsAScreen() {
        // admin2's store shows the new-customer card, and its order tab shows the not-bound
        // message instead of orders.
        loginAs("admin2");
        ShadowSettings.setCanDrawOverlays(false);
        ring("13900009999");
        assertTrue(phone.top() instanceof CallDialogActivity);
        String card = phone.screen();
        assertTrue(card, card.contains("新客户") && card.contains("13900009999") && card.contains("暂无未处理订单"));
        phone.click("rl_customer_order");
        assertTrue(phone.screen().contains("门店未绑定收银系统"));
        phone.click("iv_close");
        assertFalse(phone.top() instanceof CallDialogActivity);
    }

    @Test
    public void onlyANewRingingStateWithANumberIsACall() {
        loginAs("admin");
        // A ringing broadcast without a number posts no event.
        ring(null);
        assertTrue(events.posted.isEmpty());
        ring("13800003333");
        // Exactly one event follows the numbered ring, so the number-less broadcast left nothing
        // behind.
        assertEquals("[in 13800003333]", events.posted.toString());
        assertTrue(phone.screen(), phone.screen().contains("郑刚") && phone.screen().contains("未处理订单(2)"));
    }

    @Test
    public void aNumberWithSpacesStillShowsTheCard() {
        loginAs("admin2");
        ShadowSettings.setCanDrawOverlays(false);
        // The number is shown as it arrived, spaces included.
        ring("139 0000 9999");
        assertTrue(phone.top() instanceof CallDialogActivity);
        assertTrue(phone.screen(), phone.screen().contains("139 0000 9999"));
    }

    @Test
    public void theCallPopupSettingsOpenTheSystemPages() {
        loginAs("admin");
        ShadowSettings.setCanDrawOverlays(false);
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        App.getContext().startActivity(new Intent(App.getContext(), CallSetActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle(500);
        assertTrue(phone.screen().contains("来电弹窗设置"));
        CallSetActivity set = (CallSetActivity) phone.top();
        set.findViewById(com.pelvatix.dingduoduo.R.id.ll_float_show).performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so the second check sees
        // only the intent from the second click.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                org.robolectric.Shadows.shadowOf(set).getNextStartedActivity().getAction());
        // Queued main-looper work runs here, before the second row is clicked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        set.findViewById(com.pelvatix.dingduoduo.R.id.ll_phone_message).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                org.robolectric.Shadows.shadowOf(set).getNextStartedActivity().getAction());
    }
}
