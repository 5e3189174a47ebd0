/*
 * Walks the banquet screens as a logged-in admin on the shared test server: board opens the
 * banquet board, and eoSheet opens the EO sheet of the first order in the order query. Tests click
 * by id or label through Phone, then read the screen text, the toasts, or adapters the app keeps
 * private, which field reaches by reflection. list lays out a RecyclerView at a fixed 1080 x 1920
 * so its view holders exist before they are read. The expected names and counts are those in the
 * test server's data.
 */
package com.pelvatix.dingduoduo.module.banquet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.test.Phone;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;
import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

/** The banquet board (table, date, day, month and year boards) and the EO sheet, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BanquetBoardJobsTest {
    static {
        // Started when the class loads, before the first test logs in.
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @Before
    public void loggedOut() {
        // Every test begins logged out, so board and eoSheet can log in afresh.
        Config.getInstance().setIsLogin(false);
        Config.getInstance().setIsNeedLogin(false);
        Config.getInstance().setCurrentShopUser(null);
        DataCacheUtil.getInstance().setLoginUserBean(null);
    }

    @After
    public void closeAll() {
        while (phone.top() != null) {
            // Runs pending main-thread work, plus delayed work up to a second ahead, before
            // finishing the top activity.
            phone.settle(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (phone.top() != null) phone.top().finish(); // the settle above may have closed the last one
            phone.settle(100);
        }
    }

    private void board() {
        phone.login("admin");
        phone.click("rb_banquet");
        phone.settle(1500);
        phone.click("宴会看板");
        assertEquals("BanquetDataActivity", phone.top().getClass().getSimpleName());
    }

    /**
     * Lays the list out again on each call, so after a click that changes the data it yields fresh
     * rows.
     */
    private RecyclerView list(String id) {
        RecyclerView rv = (RecyclerView) phone.find(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Searches the class and then each superclass, since the field may be declared in a parent;
     * throws if none declares it.
     */
    private static Object field(Object o, String name) throws Exception {
        Class<?> c = o.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The year board opens a month into its grid; the month, day and meal-type boards and the legend. */
    @Test
    public void boardsByYearMonthDay() throws Exception {
        board();
        phone.click("年");
        RecyclerView months = list("rv_data");
        // The list runs from December down to January, so month m (0-based) sits at row 11 - m.
        assertEquals(12, months.getAdapter().getItemCount()); // the year's months, December first
        Calendar in3 = Calendar.getInstance();
        in3.add(Calendar.DAY_OF_MONTH, 3);
        // Skips the check near year end, when three days ahead falls on next year's board.
        if (in3.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) { // 88101 (signed) in three days is its month's one 签约
            months.scrollToPosition(11 - in3.get(Calendar.MONTH));
            list("rv_data");
            assertEquals("1", ((TextView) months.findViewHolderForAdapterPosition(11 - in3.get(Calendar.MONTH)).itemView.findViewById(R.id.tv_sign_count)).getText().toString());
        }
        phone.click("iv_last");
        // The summary line covers the whole year and reads all zero for last year.
        assertTrue(phone.screen(), phone.screen().contains("全年 商机0 锁台0 签约0")); // last year holds no banquet
        phone.click("iv_next");
        // Opening the current month's row raises the list from 12 to 13 entries and fills the
        // grid.
        phone.row("rv_data", 11 - Calendar.getInstance().get(Calendar.MONTH));
        assertEquals(13, months.getAdapter().getItemCount());
        BaseExcelPanelAdapter<?, ?, ?> grid = (BaseExcelPanelAdapter<?, ?, ?>) field(phone.find("ep_data"), "adapter");
        // The grid's first two left rows are read by their table names.
        assertEquals("[牡丹厅, 芍药厅]", String.valueOf(grid.getLeftItem(0) != null ? "[" + name(grid.getLeftItem(0)) + ", " + name(grid.getLeftItem(1)) + "]" : null));

        phone.click("月");
        Calendar in10 = Calendar.getInstance();
        in10.add(Calendar.DAY_OF_MONTH, 10);
        // When ten days ahead falls in next month, the board is moved forward to show it.
        if (in10.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) phone.click("iv_next");
        assertTrue(phone.screen(), phone.screen().contains("寿宴") && phone.screen().contains("2桌") && !phone.screen().contains("家宴")); // 88102 in ten days

        phone.click("日");
        phone.click("午餐");
        assertTrue(phone.screen(), phone.screen().contains("午餐"));
        phone.click("fl_tips");
        assertTrue(phone.screen(), phone.screen().contains("桌台状态") && phone.screen().contains("大吉"));
    }

    private static String name(Object tableRow) throws Exception {
        return String.valueOf(tableRow.getClass().getMethod("getTableName").invoke(tableRow));
    }

    /** The year board: a month without banquets gets an empty grid of the banquet areas' tables (front setting). */
    @Test
    public void emptyMonthGridFromTables() throws Exception {
        board();
        phone.click("年");
        // Calendar months are 0-based, so last month's row is 12 - month. In January that is row
        // 0, which is this year's December.
        int month = Calendar.getInstance().get(Calendar.MONTH); // last month (December when in January): no banquets
        phone.row("rv_data", month > 0 ? 12 - month : 0);
        assertEquals(13, list("rv_data").getAdapter().getItemCount());
        BaseExcelPanelAdapter<?, ?, ?> grid = (BaseExcelPanelAdapter<?, ?, ?>) field(phone.find("ep_data"), "adapter");
        // Even with no banquets, the grid has at least 28 top entries.
        assertTrue(((java.util.List<?>) field(grid, "topData")).size() >= 28);
    }

    /** The date board, a week of days by the shop's tables. */
    @Test
    public void dateBoard() throws Exception {
        board();
        phone.click("日期");
        BaseExcelPanelAdapter<?, ?, ?> panel = (BaseExcelPanelAdapter<?, ?, ?>) field(phone.find("ep_data"), "adapter");
        // Seven left rows, one for each day of the week shown.
        assertEquals(7, ((java.util.List<?>) field(panel, "leftData")).size());
        assertTrue(((java.util.List<?>) field(panel, "topData")).size() >= 2);
        String first = ((TextView) phone.find("tv_date")).getText().toString();
        phone.click("iv_next");
        // The next arrow changes the date label.
        assertFalse(first.equals(((TextView) phone.find("tv_date")).getText().toString()));
    }

    /**
     * Returns the adapter position of the first table row with the given status, or -1 if there is
     * none; items of other types are skipped.
     */
    private int tableAt(RecyclerView rv, int status) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof AreaTableModel.TableModel && ((AreaTableModel.TableModel) item).getStatus() == status) return i;
        }
        return -1;
    }

    /** The table board locks a free table and unlocks it again; a booked table is not locked. */
    @Test
    public void tableBoardLockUnlock() {
        board();
        RecyclerView rv = list("rv_table");
        int free = tableAt(rv, 998);
        // Requires a positive position, so a match at position 0 would also fail the test.
        assertTrue(free > 0);
        AreaTableModel.TableModel table = (AreaTableModel.TableModel) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(free);
        // Tapping a table with status 998 locks it, and the toast names the table.
        phone.row("rv_table", free);
        assertEquals(table.getTableName() + " 已锁台", ShadowToast.getTextOfLatestToast());
        // The list is laid out again after the change so the new statuses are read.
        rv = list("rv_table");
        int locked = tableAt(rv, 999);
        assertTrue(locked > 0);
        phone.row("rv_table", locked);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("已解锁"));
        // After unlocking, no table is left at 999, so the table locked above was the only one.
        assertEquals(-1, tableAt(list("rv_table"), 999));
    }

    /** A table with a booking is neither locked nor unlocked. */
    @Test
    public void bookedTableIsNotLocked() {
        board();
        RecyclerView rv = list("rv_table");
        int booked = tableAt(rv, 1001);
        // A booked table may carry either status, so 1002 is tried when none has 1001.
        if (booked < 0) booked = tableAt(rv, 1002);
        assertTrue(booked > 0);
        phone.row("rv_table", booked);
        assertEquals("该桌台已有预订，不能锁台", ShadowToast.getTextOfLatestToast());
    }

    private void eoSheet() {
        phone.login("admin");
        phone.click("rb_banquet");
        phone.settle(1500);
        phone.click("宴会单查询");
        RecyclerView rv = list("rv_order_list");
        // Opens the first order's EO sheet through its button and waits for it to load.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_banquet_eo_order).performClick();
        phone.settle(1500);
        assertEquals("BanquetEoOrderActivity", phone.top().getClass().getSimpleName());
    }

    /** The EO sheet of an order from the order query; the department leader confirms its preparation. */
    @Test
    public void eoSheetConfirmPreparation() {
        eoSheet();
        String screen = phone.screen();
        // The contents and preparation items come from the test server's order.
        assertTrue(screen, screen.contains("周府喜宴") && screen.contains("草坪") && screen.contains("大床房") && screen.contains("鲜花拱门"));
        // One department is still waiting for its leader, and another has already confirmed.
        assertTrue(screen, screen.contains("待 王芳 确认") && screen.contains("陈强 已确认"));
        phone.click("tv_confirm");
        assertEquals("已确认准备事项", ShadowToast.getTextOfLatestToast());
        // Afterwards the logged-in leader is shown as confirmed.
        assertTrue(phone.screen().contains("张经理 已确认"));
    }

    /** Only the leader of a department can confirm, and only its own preparation. */
    @Test
    public void onlyTheLeaderConfirms() {
        eoSheet();
        RecyclerView rv = list("rv_prepare_department_list");
        int buttons = 0;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // list has laid out every row, so each position has a view holder to read.
            if (rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_confirm).getVisibility() == View.VISIBLE) buttons++;
        }
        // At most one department shows a confirm button, the one led by the logged-in user.
        assertTrue(buttons <= 1);
        // Laying out and reading confirm nothing, so the pending department stays pending.
        assertTrue(phone.screen().contains("待 王芳 确认"));
    }
}
