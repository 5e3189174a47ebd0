/*
 * These tests drive the meal order list (OrderQueryActivity) and an order's detail screen
 * (OrderDetailActivity) through the Phone harness, against a server started once when the class
 * loads. Each test begins logged in as the admin and ends with every activity finished. The
 * openQuery and openDetail helpers start screens by Intent with the extras the app's own entry
 * points pass, then settle so the data can load. The list helpers force a layout first, so that
 * rows are bound before they are searched. Orders are addressed by seeded ids and by dates counted
 * from today.
 */
package com.pelvatix.dingduoduo.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.activity.OrderDetailActivity;
import com.pelvatix.dingduoduo.module.order.activity.OrderQueryActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A meal's order list (sort, classify filter, status) and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest {
    static {
        // A static block runs once per class load, before any test instance exists, so all tests
        // in the class share one server.
        Phone.startServer();
    }

    /**
     * JUnit creates a new instance for each test method, so each test gets its own Phone.
     */
    private final Phone phone = new Phone();

    @Before
    public void loggedIn() {
        login(phone);
    }

    @After
    public void closeAll() {
        // Finishing every activity lets the next test's login start from an empty activity stack.
        closeAll(phone);
    }

    /** Logs in as the seed shop 101's admin. */
    static void login(Phone phone) {
        // Login flags and the cached user are cleared so that phone.login starts from a logged-out
        // state rather than a session left by an earlier test.
        Config.getInstance().setIsLogin(false);
        Config.getInstance().setIsNeedLogin(false);
        DataCacheUtil.getInstance().setLoginUserBean(null);
        phone.login("admin");
        idle(phone);
    }

    /** Lets the app's delayed work run (the harness' clock stands still otherwise). */
    static void idle(Phone phone) {
        // Each of the two rounds advances the main looper's clock by one second and then settles
        // for 1000 ms. Work posted with a delay well beyond about two seconds would still be
        // pending afterwards.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            phone.settle(1000);
        }
    }

    static void closeAll(Phone phone) {
        // The 100 ms settle lets the finish be processed before top() is asked again; the loop
        // stops once no activity remains.
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    /** A text or toast shown now (the harness reports a toast once). */
    static void assertShows(Phone phone, String text) {
        // The screen is polled up to ten times, 300 ms apart (about 3 s), and every snapshot is
        // appended. A toast reported only once therefore stays findable after it disappears from
        // later snapshots.
        StringBuilder seen = new StringBuilder(phone.screen());
        for (int i = 0; i < 10 && seen.indexOf(text) < 0; i++) {
            phone.settle(300);
            seen.append(" || ").append(phone.screen());
        }
        // The failure message is cut to 1500 characters so a long accumulated screen dump stays
        // readable.
        assertTrue("no " + text + " on " + (seen.length() > 1500 ? seen.substring(0, 1500) : seen), seen.indexOf(text) >= 0);
    }

    static String today() {
        // The result must be digits only, because tests pass Integer.parseInt(today()) as a meal
        // date.
        return TimeUtil.getRealNowTimeString(Const.DateFormaterType.TYPE_FORMATER8);
    }

    /** Opens the order list of today's dinner, as the order tab's "订单查询" button does. */
    static void openQuery(Phone phone) {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity. Meal type 3 is the dinner the method's description names.
        App.getContext().startActivity(new Intent(App.getContext(), OrderQueryActivity.class)
                .putExtra(Const.IntentDataTag.EXTRA_DATE, today())
                .putExtra(Const.IntentDataTag.EXTRA_MEALTIMETYPEID, 3)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle(2000);
    }

    /** Opens an order item's detail as the table grid does. */
    static void openDetail(Phone phone, int mealDate, int mealTimeTypeID, int orderItemID) {
        // The detail screen identifies the item by meal date, meal type id and order item id;
        // "jump_from" marks the table grid as the caller.
        App.getContext().startActivity(new Intent(App.getContext(), OrderDetailActivity.class)
                .putExtra("jump_from", "order_table_activity")
                .putExtra("meal_date", mealDate)
                .putExtra("meal_time_type_id", mealTimeTypeID)
                .putExtra("order_item_id", orderItemID)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle(2000);
    }

    static String text(Phone phone, String id) {
        // phone.find must return a TextView here, or the cast throws ClassCastException.
        return String.valueOf(((TextView) phone.find(id)).getText());
    }

    /** The meal date the given number of days from today, as the order items hold it. */
    static int day(int days) {
        // The days argument may be negative (day(-1) is yesterday), and Calendar.add rolls over
        // month and year ends: day(1) on the 31st gives the next month's 1st.
        java.util.Calendar c = TimeUtil.getRealNowTimeCalendar();
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return Integer.parseInt(TimeUtil.getStringByCalendar(c, Const.DateFormaterType.TYPE_FORMATER8));
    }

    /** Clicks the row of a list that shows the text, or the row's child view with the given id. */
    static void tapInRow(Phone phone, String listId, String rowText, String childId) {
        ViewGroup list = (ViewGroup) phone.find(listId);
        // The list is measured and laid out at 1080×5000 so it binds more rows than a real screen
        // holds. Only children that fit within that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The first row whose subtree contains the text as a substring is used, even if later
            // rows also match.
            if (has(row, rowText)) {
                // childId is a resource entry name looked up in the app's package; null means the
                // whole row is clicked.
                View target = childId == null ? row : row.findViewById(row.getResources().getIdentifier(childId, "id", row.getContext().getPackageName()));
                target.performClick();
                phone.settle(1500);
                return;
            }
        }
        throw new AssertionError("no row " + rowText + " in " + listId + ": " + phone.screen());
    }

    private static boolean has(View v, String text) {
        // The search is depth-first with substring matching, so "A0" would match a row showing
        // A01.
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Checks the radio button with the text in the group. */
    static void checkRadio(Phone phone, String groupId, String text) {
        android.widget.RadioGroup group = (android.widget.RadioGroup) phone.find(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            // Unlike tapInRow, the radio caption must match the text exactly.
            if (text.contentEquals(((TextView) group.getChildAt(i)).getText())) {
                group.getChildAt(i).performClick();
                phone.settle(1500);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + groupId);
    }

    private int rows() {
        // This counts the adapter's items, not the laid-out children, so rows scrolled off screen
        // are included.
        return ((RecyclerView) phone.find("rv_order_list")).getAdapter().getItemCount();
    }

    /** Today's dinner lists its two orders; the classify filter keeps one; the arrived ones are none. */
    @Test
    public void listsSortsAndFiltersTheMealOrders() {
        openQuery(phone);
        assertEquals(OrderQueryActivity.class, phone.top().getClass());
        // Today's dinner holds two seeded orders.
        assertEquals(2, rows());
        assertShows(phone, "周明");
        phone.click("协议客户");
        assertEquals(1, rows());
        assertShows(phone, "郑刚");
        phone.click("全部");
        // Switching the sort order must keep both orders.
        phone.click("按桌台");
        assertEquals(2, rows());
        phone.click("VIP客户");
        assertEquals(1, rows());
        assertShows(phone, "周明");
        phone.click("全部");
        // The arrived-status filter leaves no rows, and the empty-list text is shown instead.
        phone.click("已到店");
        assertEquals(0, rows());
        assertShows(phone, "暂无订单");
    }

    /** A row opens the order's detail; a message's order_id opens it too. */
    @Test
    public void opensTheDetailFromTheListAndAMessage() {
        openQuery(phone);
        phone.click("VIP客户");
        // With the classify filter applied, row 0 is the only row left.
        phone.row("rv_order_list", 0);
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertEquals("牡丹厅", text(phone, "tv_table_name"));
        assertShows(phone, "周明");
        assertShows(phone, "生日宴，需要蛋糕");
        phone.back();
        // The message path identifies the order by order_id alone, with no meal date or meal type.
        App.getContext().startActivity(new Intent(App.getContext(), OrderDetailActivity.class)
                .putExtra("jump_from", "order_detail_activity")
                .putExtra("order_id", 3003)
                .putExtra("message_is_read", false)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle(2000);
        assertEquals("芍药厅", text(phone, "tv_table_name"));
        assertShows(phone, "郑刚");
    }

    /** On the order tab's table grid, a booked table's queue opens the order's detail. */
    @Test
    public void opensTheDetailFromTheTableGrid() {
        // tv_mode names the mode it switches to. "预订模式" means the grid is showing, so one click
        // brings back the meal cards this test needs.
        if (text(phone, "tv_mode").equals("预订模式")) {
            phone.click("tv_mode");
            idle(phone);
        }
        phone.row("rv_meal_type_card_list", 1);
        phone.click("订台");
        idle(phone);
        tapTable("牡丹厅");
        // bt_modify inside the order's row of the table's queue is what opens the detail.
        tapInRow(phone, "rv_order_list", "周明", "bt_modify");
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertEquals("牡丹厅", text(phone, "tv_table_name"));
        assertShows(phone, "生日宴，需要蛋糕");
    }

    /** Arrive, open the table in the POS, clear (overturn) and complete an order. */
    @Test
    public void changesTheOrderStatusAndOpensTheTable() {
        // Order 3106 is two days ahead. Each later assertion expects the status left by the
        // previous step, so the steps must run in this order.
        openDetail(phone, day(2), 3, 3106);
        assertEquals("已预订", text(phone, "tv_order_status"));
        phone.click("到店");
        assertEquals("已到店", text(phone, "tv_order_status"));
        phone.click("开台");
        assertEquals("开台", text(phone, "tv_title"));
        phone.click("保存");
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        phone.click("翻台");
        assertEquals("已翻台", text(phone, "tv_order_status"));
        phone.click("完成");
        phone.click("是");
        // Completing leaves the detail screen, so the order is reopened to read the stored status.
        assertTrue(String.valueOf(phone.top()), !(phone.top() instanceof OrderDetailActivity));
        openDetail(phone, day(2), 3, 3106);
        assertEquals("已完成", text(phone, "tv_order_status"));
    }

    /** Cancel this table's booking (without the SMS); the order shows cancelled. */
    @Test
    public void cancelsTheBooking() {
        // Order 3104 is tomorrow, meal type 2.
        openDetail(phone, day(1), 2, 3104);
        phone.click("取消预订");
        assertEquals("CancelOrderActivity", phone.top().getClass().getSimpleName());
        assertShows(phone, "A02");
        // The cancel screen lists the booked table, and no order on it shows as arrived.
        assertFalse(phone.screen().contains("已到店"));
        phone.click("取消当前预订");
        assertShows(phone, "是否给客户发送取消短信？");
        phone.click("否");
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertEquals("已取消", text(phone, "tv_order_status"));
    }

    /** Edit the guest, people, staff and deposits; an empty name is refused. */
    @Test
    public void editsTheOrder() {
        openDetail(phone, Integer.parseInt(today()), 3, 3101);
        phone.click("修改订单");
        assertEquals("修改订单", text(phone, "tv_title"));
        // An empty name is refused on save and the edit screen stays open, so the later edits
        // continue on the same screen.
        phone.type("et_name", "");
        phone.click("保存");
        assertShows(phone, "请输入客户姓名");
        phone.type("et_name", "周明亮");
        phone.type("et_people", "12");
        phone.click("陈强");
        phone.click("添加定金");
        phone.type("et_deposit_amount", "300");
        phone.click("确定");
        phone.click("保存");
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertShows(phone, "周明亮");
        assertShows(phone, "人数：12人");
        assertShows(phone, "服务人员：陈强");
        assertShows(phone, "定金金额：300");
    }

    /** Change the requirement and the special labels. */
    @Test
    public void changesTheRequirementAndLabels() {
        openDetail(phone, Integer.parseInt(today()), 3, 3103);
        phone.click("修改需求");
        // The saved detail shows the chosen label after the requirement text, separated by a
        // space.
        phone.type("et_requirement", "商务宴请，需要投影");
        phone.click("需要儿童椅");
        phone.click("保存");
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertShows(phone, "需求：商务宴请，需要投影 需要儿童椅");
    }

    /** Record the guest's feedback; an empty one is refused. */
    @Test
    public void recordsTheFeedback() {
        openDetail(phone, Integer.parseInt(today()), 3, 3101);
        assertShows(phone, "已电话确认人数");
        phone.click("新增反馈");
        // A preset feedback suggestion is offered, but saving without typed content is still
        // refused.
        assertShows(phone, "客人想要包厢");
        phone.click("保存");
        assertShows(phone, "请输入反馈内容");
        phone.type("et_feed_back_content", "客人已确认菜单");
        phone.click("保存");
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertShows(phone, "客人已确认菜单");
    }

    /** Change to a free table, add a table, clear both together; the current table can't be picked. */
    @Test
    public void changesAndAddsTables() {
        openDetail(phone, Integer.parseInt(today()), 2, 3102);
        phone.click("换桌/加桌");
        // The order's current table A01 is refused; then A03 is picked as the change.
        tapTable("A01");
        assertShows(phone, "不能选择当前桌台");
        tapTable("A03");
        phone.click("确定");
        assertEquals("A03", text(phone, "tv_table_name"));
        phone.click("换桌/加桌");
        // In add mode the extra table needs a people count before the change is accepted.
        phone.click("加桌");
        tapTable("A02");
        phone.click("确定");
        assertShows(phone, "请选择就餐人数");
        phone.type("et_people", "4");
        phone.click("确定");
        // The detail lists tables joined by commas in the order they were taken.
        assertEquals("A03,A02", text(phone, "tv_table_name"));
        phone.click("翻台");
        assertEquals("OperateOrderActivity", phone.top().getClass().getSimpleName());
        // The confirm after the first tap is refused with the table prompt, so that tap leaves no
        // table chosen. After the next two taps the confirm overturns the order.
        tapInRow(phone, "rv_reserved_tables", "A03", null);
        phone.click("btn_confirm");
        assertShows(phone, "请选择桌台");
        tapInRow(phone, "rv_reserved_tables", "A03", null);
        tapInRow(phone, "rv_reserved_tables", "A02", null);
        phone.click("btn_confirm");
        assertEquals("已翻台", text(phone, "tv_order_status"));
    }

    /** The meal time moves to 19:00 of the same meal. */
    @Test
    public void changesTheMealTime() {
        openDetail(phone, Integer.parseInt(today()), 3, 3103);
        phone.click("修改就餐时间");
        phone.click("19:00");
        phone.click("btn_confirm");
        // The detail shows the meal name and the new time together.
        assertShows(phone, "晚餐 19:00");
    }

    private void tapTable(String name) {
        // This layout is one screen high (1080×1920), so tables beyond the first screen of cells
        // cannot be found.
        RecyclerView list = (RecyclerView) phone.find("rv_order_table_list");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The table name must match exactly, and the click goes to the cell's rl_container
            // rather than to the name text.
            TextView table = list.getChildAt(i).findViewById(com.pelvatix.dingduoduo.R.id.tv_table_name);
            if (table != null && name.contentEquals(table.getText())) {
                list.getChildAt(i).findViewById(com.pelvatix.dingduoduo.R.id.rl_container).performClick();
                phone.settle(1500);
                return;
            }
        }
        throw new AssertionError("no table " + name);
    }

    /** The system SMS, the table picture and the check-meal SMS go out. */
    @Test
    public void sendsTheSmsMessages() {
        openDetail(phone, Integer.parseInt(today()), 3, 3101);
        phone.click("发送短信");
        assertShows(phone, "发送至：13800001111");
        phone.click("tv_system_sms");
        // The system SMS and the table picture report separate remaining daily counts.
        assertShows(phone, "发送成功，今天还可发送98条");
        phone.click("发送桌台图片");
        assertShows(phone, "发送成功，今天还可发送49条");
        phone.click("查餐短信");
        assertShows(phone, "短信已发送");
    }

    /** An invited member checks in; the invitation card shows and needs WeChat to share. */
    @Test
    public void checksInMembersAndShowsTheInvitation() {
        openDetail(phone, Integer.parseInt(today()), 3, 3101);
        phone.click("到场成员");
        assertShows(phone, "林静");
        assertShows(phone, "到场成员（成人3人，儿童1人）");
        phone.click("签到");
        String screen = phone.screen();
        // After check-in the arrived label must appear at least twice (first and last index
        // differ), and no "签到" caption may remain directly before a " |" separator.
        assertTrue(screen, screen.indexOf("已客到") != screen.lastIndexOf("已客到") && !screen.contains("签到 |"));
        phone.back();
        phone.click("邀请函");
        assertEquals("InvitationCardActivity", phone.top().getClass().getSimpleName());
        assertShows(phone, "良辰美景，敬备薄宴，恭候光临");
        phone.click("分享邀请函");
        // With WeChat absent on the device, sharing shows the install prompt instead.
        assertShows(phone, "请先安装微信");
    }

    /** The order's customer classify changes. */
    @Test
    public void setsTheCustomerClassify() {
        // Order 3105 is yesterday's dinner; row 2 of lv_classify is the classify expected
        // afterwards.
        openDetail(phone, day(-1), 3, 3105);
        assertShows(phone, "客户分类：VIP客户");
        phone.click("tv_classify");
        phone.row("lv_classify", 2);
        assertShows(phone, "客户分类：协议客户");
    }
}
