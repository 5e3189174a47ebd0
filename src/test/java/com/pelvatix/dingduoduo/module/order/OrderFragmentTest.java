package com.pelvatix.dingduoduo.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import com.haibin.calendarview.CalendarView;
import com.pelvatix.data.model.manage.TodayTaskModel;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.order.fragment.OrderFragment;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.SpUtil;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

/** The order tab's counts, notices, tasks, table/time grid and buttons, logged in as the seed shop 101 against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @Before
    public void loggedOut() {
        loggedOut(phone);
    }

    @After
    public void closeAll() {
        closeAll(phone);
    }

    static void loggedOut(Phone phone) {
        Config.getInstance().setIsLogin(false);
        Config.getInstance().setIsNeedLogin(false);
        DataCacheUtil.getInstance().setLoginUserBean(null);
    }

    static void closeAll(Phone phone) {
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    /** Lets the app's delayed work run (the harness' clock stands still otherwise). */
    static void idle(Phone phone) {
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            phone.settle(1000);
        }
    }

    /** A toast or text shown now (the harness reports a toast once). */
    static void assertShows(Phone phone, String text) {
        String screen = phone.screen();
        assertTrue(screen, screen.contains(text));
    }

    static void login(Phone phone, String account) {
        phone.login(account);
        idle(phone);
    }

    static String text(Phone phone, String id) {
        return String.valueOf(((TextView) phone.find(id)).getText());
    }

    /** tv_mode offers the other mode: "预订模式" while the grid shows, "日历模式" while the calendar shows. */
    static void mode(Phone phone, boolean grid) {
        if (text(phone, "tv_mode").equals(grid ? "日历模式" : "预订模式")) {
            phone.click("tv_mode");
            idle(phone);
        }
    }

    /** Month and day counts, meal cards and the calendar; another day reloads the day's summary. */
    @Test
    public void showsSummaryAndChangesTheDay() {
        login(phone, "admin");
        mode(phone, false);
        assertEquals("鼎多多·东湖店", text(phone, "tv_shop_name"));
        assertTrue(text(phone, "tv_day_summary"), text(phone, "tv_day_summary").endsWith(" 共3单 3台 22人"));
        String screen = phone.screen();
        assertTrue(screen, screen.contains("午餐") && screen.contains("晚餐"));

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((CalendarView) phone.find("calendarView")).scrollToCalendar(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        idle(phone);
        String day = (tomorrow.get(Calendar.MONTH) + 1) + "月" + tomorrow.get(Calendar.DAY_OF_MONTH) + "日";
        assertTrue(text(phone, "tv_day_summary"), text(phone, "tv_day_summary").equals(day + " 共1单 1台 6人"));
    }

    /** The shop notices show; one is picked to share, and without WeChat the app says so. */
    @Test
    public void readsAndSharesTheNotice() {
        login(phone, "admin");
        assertShows(phone, "本周六中午包厢已满，请优先推荐大厅。");
        phone.click("rl_shop_notice");
        String popup = phone.screen();
        assertTrue(popup, popup.contains("选择要分享的公告") && popup.contains("新菜品“松鼠鳜鱼”上线，欢迎推荐。"));
        phone.row("rv_share_notice_list", 1);
        assertEquals("分享到", text(phone, "tv_share_title"));
        phone.click("tv_share_to_wechat");
        assertShows(phone, "请先安装微信");
    }

    /** Today's tasks and the month target (its tab comes first when a target is set). */
    @Test
    public void showsTasksAndMonthTarget() {
        login(phone, "admin");
        mode(phone, false);
        assertEquals("200000元", text(phone, "tv_sale_target_value"));
        assertEquals("43%", text(phone, "tv_sale_finished_value"));
        phone.click("今日任务");
        assertEquals("4", text(phone, "tv_task_number"));
        assertEquals("1/4", text(phone, "tv_finish_percent"));

        // More finished tasks than the bar's last total: the total is set before the progress.
        TodayTaskModel.Data later = new TodayTaskModel.Data();
        later.sumTaskCount = 10;
        later.finishTaskCount = 6;
        TodayTaskModel model = new TodayTaskModel();
        model.setData(later);
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment) ((OrderFragment) f).onTodayTask(model);
        assertEquals(6, ((ProgressBar) phone.find("pb_finish_percent")).getProgress());
    }

    /**
     * The table/time grid. A booked cell and a cell of another meal are refused, free cells of one meal are
     * locked, a second tap frees one, and the next step opens the reservation with the locked tables.
     */
    @Test
    public void picksTablesInTheGrid() {
        login(phone, "admin");
        mode(phone, true);
        tapCell(0, 0); // A01, today's lunch: the guest has arrived
        assertShows(phone, "该桌台已有预订");
        tapCell(0, 1); // A01, today's dinner
        tapCell(1, 0); // A02, today's lunch: another meal
        assertShows(phone, "只能选择同一餐段的桌台");
        tapCell(1, 1);
        tapCell(2, 1);
        assertEquals("下一步（已选3桌）", text(phone, "btn_next_step"));
        tapCell(2, 1); // A03 again: freed
        assertEquals("下一步（已选2桌）", text(phone, "btn_next_step"));
        phone.click("btn_next_step");
        assertEquals("OrderTableActivity", phone.top().getClass().getSimpleName());
        phone.settle(2000);
        assertEquals("A01、A02", text(phone, "tv_select_tables"));
        phone.back(); // leaving without booking frees the two tables, and the grid forgets them
        assertEquals("HomeActivity", phone.top().getClass().getSimpleName());
        assertEquals("下一步", text(phone, "btn_next_step"));
    }

    /** The order tab's buttons and header open the screens they name. */
    @Test
    public void opensTheScreensItsButtonsName() {
        SpUtil.putBoolean("express_order_settings", true); // the device's quick buttons 客户资料 and 立即预定
        SpUtil.putBoolean("express_deposit_manage", true); // and 寄存管理
        login(phone, "admin");
        mode(phone, false);
        phone.row("rv_meal_type_card_list", 1);
        String[][] opens = {{"客户资料", "MyCustomerSearchActivity"}, {"立即预定", "OrderTableActivity"}, {"寄存管理", "WineMessageActivity"},
                {"订单查询", "OrderQueryActivity"}, {"我的线上订单", "OnlineOrderActivity"},
                {"线上订单", "OnlineOrderActivity"}, {"仪表盘", "DashboardActivity"}, {"预点菜汇总", "BookMenuItemSumActivity"},
                {"门牌管理", "EDoorManageActivity"}, {"电子门牌", "EScreenManageSelectActivity"}, {"tv_shop_name", "ShopListActivity"}, {"iv_avator", "PersonalMsgActivity"},
                {"cl_sale", "SaleSummaryActivity"}};
        for (String[] open : opens) {
            assertTrue(open[0], click(phone.windows().get(phone.windows().size() - 1), open[0]));
            phone.settle(1500);
            assertEquals(open[0], open[1], phone.top().getClass().getSimpleName());
            phone.top().finish();
            phone.settle(1000);
            assertEquals("HomeActivity", phone.top().getClass().getSimpleName());
        }
    }

    /** Clicks the view named by id, or the text starting with the caption (the online buttons add a count). */
    private static boolean click(View v, String key) {
        if (!v.isShown()) return false;
        if (key.equals(name(v)) || v instanceof TextView && String.valueOf(((TextView) v).getText()).startsWith(key)) {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), key)) return true;
            }
        }
        return false;
    }

    private static String name(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void tapCell(int row, int column) {
        phone.cell("sp_table_list", row, column).performClick();
        phone.settle(1500);
    }
}
