/*
 * Drives the e-door features through the app's screens: the order tab's call list and table lock
 * list, picking this device's screen mode, saving e-door screen and price-tag settings into
 * Config, and the landscape table screen. That screen covers waiter calls, exclusive service,
 * push-driven locking and logout. Tests find views by visible text or by id and read the whole
 * screen as one "|"-separated string. They send server pushes as JSON: type 154 brings the call
 * alert, and type 155 carries a tableID and a screenState. Each test starts logged out with stub
 * media info and ends with every activity finished.
 */
package com.pelvatix.dingduoduo.module.edoorid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.edoorid.activity.EScreenLandscapeActivity;
import com.pelvatix.dingduoduo.module.edoorid.activity.EScreenManageSelectActivity;
import com.pelvatix.dingduoduo.module.login.UserLoginActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The e-door screens: calls, table screens, this device as e-door screen or price tag, the table screen. */
@RunWith(RobolectricTestRunner.class)
public class EDoorJobsTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @Before
    public void loggedOut() {
        // Gives every media source a 60000 ms duration and no preparation delay, so any sound a
        // screen plays has media info to use.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Config.getInstance().setIsLogin(false);
        Config.getInstance().setIsNeedLogin(false);
        DataCacheUtil.getInstance().setLoginUserBean(null);
    }

    private void login(String account) {
        phone.login(account);
    }

    @After
    public void closeAll() {
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    private void open(Class<?> screen) {
        // Starts the screen from whatever activity is on top, then waits 2000 ms for it to load.
        phone.top().startActivity(new Intent(phone.top(), screen));
        phone.settle(2000);
    }

    private void push(String json) {
        // Sends the push through the server, then waits 1500 ms for the app to receive and handle
        // it.
        Phone.server.push(json);
        phone.settle(1500);
    }

    /**
     * Counts screen pieces whose trimmed text equals the given text exactly: for "应答 | 已应答 | 应答",
     * count("应答") is 2, because "已应答" is a different piece.
     */
    private int count(String text) {
        int n = 0;
        for (String t : phone.screen().split("\\|")) if (t.trim().equals(text)) n++;
        return n;
    }

    private void assertShows(String text) {
        String screen = phone.screen();
        assertTrue(screen, screen.contains(text));
    }

    private String text(String id) {
        // The id must name a TextView, otherwise the cast throws.
        return String.valueOf(((TextView) phone.find(id)).getText());
    }

    /** The paged call list, answering a call, and the alert when a call is pushed. */
    @Test
    public void answersCallsAndAlertsOnAPush() {
        login("admin");
        phone.click("门牌管理"); // the order tab's button
        phone.click("rb_manage_call");
        assertShows("牡丹厅");
        assertShows("暂无订单");
        // At least two open calls are needed so one is still open after answering.
        int open = count("应答");
        assertTrue(open >= 2);
        phone.click("应答");
        assertShows("应答成功");
        assertEquals(open - 1, count("应答"));
        // Tapping an already answered call must not show the success toast again.
        phone.click("已应答"); // an answered call is not answered again
        assertTrue(!phone.screen().contains("应答成功"));

        phone.click("rb_manage_table");
        java.util.List<Object> sounds = new java.util.ArrayList<>();
        // Swaps in a provider that records each source asked for, so the test can check exactly
        // one sound was played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        push("{\"type\":154,\"tableID\":311,\"traceID\":\"\"}");
        // Exactly one alert row for the single push.
        assertEquals(1, count("有顾客通过电子门牌呼叫服务员，请尽快处理"));
        assertEquals(1, sounds.size());
        phone.click("去处理");
        assertShows("呼出时间：");
    }

    /** A table's screen is locked after the tips dialog, then unlocked; cancelling changes nothing. */
    @Test
    public void locksAndUnlocksATableScreen() {
        login("admin");
        phone.click("门牌管理"); // the order tab's button
        // Baseline taken from the screen, so the assertions hold whatever number of tables starts
        // out locked.
        int locked = count("已锁屏");
        phone.click("芍药厅");
        assertShows("锁屏后该桌台的电子门牌不再显示内容，确定锁屏吗？");
        // Cancelling the tips dialog leaves the locked count unchanged.
        phone.click("取消");
        assertEquals(locked, count("已锁屏"));

        phone.click("芍药厅");
        phone.click("确定");
        assertShows("操作成功");
        assertEquals(locked + 1, count("已锁屏"));

        phone.click("芍药厅");
        assertShows("确定解锁该桌台的电子门牌吗？");
        phone.click("确定");
        // Unlocking brings the count back to the baseline.
        assertEquals(locked, count("已锁屏"));
    }

    /** The mode picked leads to the settings of that mode. */
    @Test
    public void picksTheScreenMode() {
        login("admin");
        open(EScreenManageSelectActivity.class);
        phone.click("电子价签");
        assertEquals("电子价签设置", text("tv_title"));
        phone.back();
        phone.click("桌台电子门牌");
        assertEquals("电子门牌设置", text("tv_title"));
    }

    /** This device becomes the e-door screen of a table; a missing table or time is refused. */
    @Test
    public void setsUpAnEDoorScreen() {
        login("admin");
        open(EScreenManageSelectActivity.class);
        phone.click("桌台电子门牌");
        // The call gap field starts filled with 5.
        assertEquals("5", text("et_call_gap"));
        phone.click("tv_save");
        assertShows("请选择桌台");

        phone.click("rl_table");
        phone.click("牡丹厅");
        assertEquals("包厢 牡丹厅", text("tv_table"));
        // Emptying the refresh time makes the save fail with a prompt even though a table is
        // chosen.
        phone.type("et_refresh_time", "");
        phone.click("tv_save");
        assertShows("请填写时间（分钟）");

        phone.type("et_refresh_time", "10");
        // The second style button is stored as style 1, and one click on the self-service switch
        // leads to a stored 0, as checked below.
        phone.click("rb_style_2");
        phone.click("sw_self_service");
        phone.click("tv_save");
        assertTrue(phone.top() instanceof EScreenLandscapeActivity);
        Config config = Config.getInstance();
        // Type 0 is the e-door screen, and 311 is the id behind the table picked above.
        assertEquals(0, config.getEScreenType());
        assertEquals(311, config.getEScreenTableId());
        assertEquals(10, config.getEScreenRefreshDuration());
        assertEquals(1, config.getEScreenStyle());
        assertEquals(0, config.getEScreenShowSelfService());
        assertShows("呼叫服务员");
    }

    /** This device becomes a price tag with dishes picked from the menu classes; no dishes is refused. */
    @Test
    public void setsUpAPriceTag() {
        login("admin");
        open(EScreenManageSelectActivity.class);
        phone.click("电子价签");
        phone.click("rl_table");
        phone.click("A01");
        phone.click("tv_save");
        assertShows("请选择菜品");

        phone.click("tv_select_goods");
        assertShows("松鼠鳜鱼");
        phone.click("选择");
        // The confirm button's label carries the number of dishes picked so far.
        assertEquals("确定(1)", text("tv_right"));
        phone.click("时令蔬菜");
        // The search narrows the class's list: "西兰" keeps "蒜蓉西兰花" and drops "清炒时蔬".
        phone.type("et_search", "西兰");
        assertShows("蒜蓉西兰花");
        assertTrue(!phone.screen().contains("清炒时蔬"));
        phone.click("选择");
        phone.click("确定(2)");
        assertShows("蒜蓉西兰花");
        assertShows("东坡肉");
        // Removing one of the two dishes leaves one remove button.
        phone.click("去掉");
        assertEquals(1, count("去掉"));

        phone.click("rb_name_color_gold");
        phone.click("tv_save");
        assertTrue(phone.top() instanceof EScreenLandscapeActivity);
        Config config = Config.getInstance();
        assertEquals(1, config.getEScreenType());
        assertEquals(301, config.getEScreenTableId());
        // The gold name-colour button is saved as this colour string.
        assertEquals("#B8860B", config.getEScreenEtagNameColor());
        // The saved dishes are a JSON string that must contain the kept dish's id.
        assertTrue(config.getEScreenDishes(), config.getEScreenDishes().contains("\"menuItemID\":5103"));
        // the price tag shows the dishes saved for it
        assertShows("东坡肉");
        // A price tag hides the call-service button.
        assertEquals(View.GONE, phone.top().findViewById(com.pelvatix.dingduoduo.R.id.tv_call_service).getVisibility());
    }

    /**
     * Writes the table-screen settings straight into Config, skipping the settings screen, then
     * opens the landscape screen. Calls, self-service, the welcome and booking messages are turned
     * on, and the call limit is set to 5 minutes.
     */
    private void asTableScreen(String account, int tableId) {
        login(account);
        Config config = Config.getInstance();
        config.setEScreenType(0);
        config.setEScreenTableId(tableId);
        config.setEScreenImageVideoFrom(1);
        config.setEScreenCallServiceDuration(5);
        config.setEScreenShowCallService(1);
        config.setEScreenShowSelfService(1);
        config.setEScreenShowPrivateWelcome(1);
        config.setEScreenShowReverseMsg(1);
        open(EScreenLandscapeActivity.class);
    }

    /** The table screen shows the booking, calls a waiter once per period, shows the exclusive service. */
    @Test
    public void runsTheTableScreen() {
        asTableScreen("admin", 311);
        assertShows("周先生，欢迎光临鼎多多");
        assertShows("周明 138****1111");
        assertShows("用餐时间 18:00");

        phone.click("呼叫服务员");
        phone.click("呼叫");
        assertShows("服务员马上就到，请稍候");
        phone.click("我知道了");
        // A second call inside the 5-minute period set in asTableScreen is refused.
        phone.click("呼叫服务员");
        assertShows("5分钟内允许呼叫一次，请稍后再试");

        phone.click("专属服务");
        assertShows("专属服务员：王芳");
        assertShows("联系电话：13900000011");
    }

    /** Each table's screen shows its own booking. */
    @Test
    public void eachTableShowsItsOwnBooking() {
        asTableScreen("admin", 312);
        assertShows("郑先生，欢迎光临鼎多多");
        assertShows("郑刚 138****3333");
        // The other table's guest must not show.
        assertTrue(!phone.screen().contains("周明"));
    }

    /** A screen-state push locks and unlocks this table's screen only; leaving the screen logs out. */
    @Test
    public void locksOnAPushAndLogsOut() {
        asTableScreen("admin", 311);
        // The lock view is looked up once, and its visibility is read after each push.
        View lock = phone.top().findViewById(com.pelvatix.dingduoduo.R.id.v_lock);
        // A push for table 312 must leave table 311's lock hidden.
        push("{\"type\":155,\"tableID\":312,\"screenState\":1,\"traceID\":\"\"}");
        assertEquals(View.GONE, lock.getVisibility());
        push("{\"type\":155,\"tableID\":311,\"screenState\":1,\"traceID\":\"\"}");
        assertEquals(View.VISIBLE, lock.getVisibility());
        push("{\"type\":155,\"tableID\":311,\"screenState\":0,\"traceID\":\"\"}");
        assertEquals(View.GONE, lock.getVisibility());

        phone.click("退出");
        phone.click("确定");
        // Logging out from the table screen returns to the login form and clears the login flag.
        assertTrue(phone.top() instanceof UserLoginActivity);
        assertTrue(!Config.getInstance().getIsLogin());
    }

    /** A table without a booking or an exclusive waiter shows neither, and says so when asked. */
    @Test
    public void showsNoBookingOrExclusiveServiceWhereThereIsNone() {
        // A second account's table with no booking and no exclusive waiter.
        asTableScreen("admin2", 351);
        assertShows("欢迎光临鼎多多");
        assertTrue(!phone.screen().contains("预订信息"));
        phone.click("专属服务");
        assertShows("暂无专属服务");
    }
}
