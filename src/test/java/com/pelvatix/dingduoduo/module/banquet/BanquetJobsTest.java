package com.pelvatix.dingduoduo.module.banquet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetCancelActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetOrderRecyAdapter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The banquet tab, its order lists and audits, and the banquet-order tab, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BanquetJobsTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @Before
    public void loggedOut() {
        Phone.server.reset(); // the badges count what the tests before changed
        Config.getInstance().setIsLogin(false);
        Config.getInstance().setIsNeedLogin(false);
        Config.getInstance().setCurrentShopUser(null);
        DataCacheUtil.getInstance().setLoginUserBean(null);
    }

    @After
    public void closeAll() {
        while (phone.top() != null) {
            // the screens finish what they posted (the order tab updates its calendar 300 ms after a reply)
            phone.settle(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (phone.top() != null) phone.top().finish(); // the settle above may have closed the last one
            phone.settle(100);
        }
    }

    private void banquetTab(String account) {
        phone.login(account);
        phone.click("rb_banquet");
        phone.settle(1500);
    }

    private String text(String id) {
        return String.valueOf(((TextView) phone.find(id)).getText());
    }

    private String top() {
        return phone.top().getClass().getSimpleName();
    }

    /** The booker names of the open list, in order. */
    private List<String> names() {
        BanquetOrderRecyAdapter adapter = (BanquetOrderRecyAdapter) ((RecyclerView) phone.find("rv_order_list")).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.getItem(i).getBookerName());
        return names;
    }

    /** Taps a button of the list row of the booker. */
    private void tapInRow(String booker, int buttonId) {
        RecyclerView rv = (RecyclerView) phone.find("rv_order_list");
        int index = names().indexOf(booker);
        rv.scrollToPosition(index);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        rv.findViewHolderForAdapterPosition(index).itemView.findViewById(buttonId).performClick();
        phone.settle(1500);
    }

    private BanquetOrderListResModel.BanquetOrderListModel row(String booker) {
        BanquetOrderRecyAdapter adapter = (BanquetOrderRecyAdapter) ((RecyclerView) phone.find("rv_order_list")).getAdapter();
        return adapter.getItem(names().indexOf(booker));
    }

    private static String day(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new java.text.SimpleDateFormat(pattern).format(c.getTime());
    }

    /** The day's summary and the good days; another day of the calendar loads its summary. */
    @Test
    public void calendarAndDaySummary() {
        banquetTab("admin");
        assertTrue(text("tv_day_summary"), text("tv_day_summary").startsWith(day(0, "M月d日") + " 共0单 0台 0人"));
        assertTrue(phone.screen().contains("大吉 | 吉日"));
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 3);
        ((CalendarView) phone.find("calendarView")).scrollToCalendar(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, next.get(Calendar.DAY_OF_MONTH));
        phone.settle(1500);
        assertEquals(day(3, "yyyy年M月d日"), text("tv_year_month_day"));
        assertTrue(text("tv_day_summary"), text("tv_day_summary").startsWith(day(3, "M月d日") + " 共1单 12台 20人"));
    }

    /** The follow-up plan and its counts; an order of it opens with its follow records. */
    @Test
    public void followPlan() {
        banquetTab("admin");
        assertEquals("商机(3)", text("tv_business"));
        assertEquals("待筹备(1)", text("tv_to_ready"));
        assertTrue(phone.screen().contains("吴丽 | 寿宴"));
        phone.row("rv_follow_plan_list", 0);
        assertEquals("BanquetOrderActivity", top());
        Intent opened = phone.top().getIntent();
        assertEquals(88102, opened.getIntExtra("banquet_order_id", 0));
        assertTrue(opened.getBooleanExtra("banquet_is_show_follow_list", false));
    }

    /** Leads and checks waiting show on the buttons; a banquet push marks new business. */
    @Test
    public void badgesAndPush() {
        banquetTab("admin");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("接收集团商机(2) | 宴会看板") && screen.contains("宴会资源分配(2)")
                && screen.contains("宴会单销售审核(2)") && screen.contains("商机撤单审核(2)"));
        assertEquals(View.GONE, phone.top().findViewById(R.id.tv_business_point).getVisibility());
        Phone.server.push("{\"type\":3006,\"traceID\":\"\",\"mqData\":{\"orderDate\":" + day(3, "yyyyMMdd")
                + ",\"model\":{\"id\":88101,\"orderStatus\":3002,\"userSeviceID\":1011}}}");
        phone.settle(1500);
        assertTrue(phone.find("tv_business_point").isShown());
    }

    /** A new booking opens the order editor empty. */
    @Test
    public void newBooking() {
        banquetTab("admin");
        phone.click("tv_new_business");
        assertEquals("BanquetOrderActivity", top());
        assertFalse(phone.top().getIntent().getBooleanExtra("is_modify_banquet", true));
    }

    /** The buttons follow the user's rights: admin2 has no lead, board or dashboard rights. */
    @Test
    public void buttonsFollowRights() {
        banquetTab("admin2");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("宴会预订") && !screen.contains("接收集团商机") && !screen.contains("宴会看板") && !screen.contains("仪表盘"));
    }

    /** The order query by key, staff and banquet date range; an end before the start is refused. */
    @Test
    public void queryOrders() {
        banquetTab("admin");
        phone.click("宴会单查询");
        assertEquals("[周明, 吴丽, 郑浩]", names().toString());
        phone.type("et_key", "1380000343");
        phone.click("tv_search");
        assertEquals("[郑浩]", names().toString());
        phone.type("et_key", "");
        phone.click("tv_search");
        phone.click("tv_user_service");
        phone.click("王芳");
        phone.click("tv_confirm");
        assertEquals("人员：王芳", text("tv_user_service"));
        assertEquals("[周明, 吴丽]", names().toString());
        pickDate("tv_start_date", 5);
        assertEquals("[吴丽]", names().toString());
        pickDate("tv_end_date", 2);
        assertTrue(phone.screen().contains("结束日期不能早于开始日期"));
        assertEquals("", text("tv_end_date"));
    }

    /** Sets a date of the range as the picker's 确定 does. */
    private void pickDate(String id, int days) {
        phone.click(id);
        phone.click("取消");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        ((com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener) phone.top()).onTimeSelect(c.getTime(), null);
        phone.settle(1500);
    }

    /** The group's daily visits and banquet forecast, across shops. */
    @Test
    public void groupVisitsAndForecast() {
        banquetTab("admin");
        phone.click("集团每日来访");
        assertEquals("[李想, 周晴]", names().toString());
        assertTrue(phone.screen().contains("[门店名称]：鼎多多·东湖店"));
        phone.back();
        phone.click("集团宴会预估");
        assertEquals("[周明, 孙悦, 韩梅, 宋涛]", names().toString());
    }

    /** A group lead is received and moves to the received tab; the shop filter narrows the leads. */
    @Test
    public void receiveLeads() {
        banquetTab("admin");
        phone.click("接收集团商机(2)");
        assertTrue(names().toString(), names().contains("钱多"));
        tapInRow("钱多", R.id.tv_receive_business);
        assertTrue(phone.screen().contains("接收成功"));
        assertEquals(2001, row("钱多").getOrderStatus());
        phone.click("已接收");
        assertTrue(names().toString(), names().contains("钱多") && names().contains("邓超"));
        phone.click("tv_shops");
        phone.click("鼎多多·东湖店");
        phone.click("tv_confirm");
        assertEquals("门店：鼎多多·东湖店", text("tv_shops"));
        assertEquals("[邓超]", names().toString());
    }

    /** The resource allocation check allows a lead's deposit. */
    @Test
    public void resourceCheckAllowsDeposit() {
        banquetTab("admin");
        phone.click("宴会资源分配(2)");
        assertEquals("[郑浩, 冯佳]", names().toString());
        tapInRow("冯佳", R.id.tv_banquet_resource_check);
        phone.click("允许交定金");
        assertTrue(phone.screen().contains("审核成功"));
        assertEquals("[郑浩]", names().toString());
    }

    /** Sales audit (a rejection needs its reason), shop audit and group-control audit. */
    @Test
    public void auditsOfBanquetOrders() {
        banquetTab("admin");
        phone.click("宴会单销售审核(2)");
        tapInRow("林娜", R.id.tv_banquet_sale_check);
        phone.click("驳回");
        phone.click("tv_confirm");
        assertTrue(phone.screen().contains("请输入驳回原因"));
        phone.type("et_reasons", "菜单未确认");
        phone.click("tv_confirm");
        assertFalse(names().toString(), names().contains("林娜"));
        phone.back();
        phone.click("宴会单门店审核(2)");
        tapInRow("何静", R.id.tv_banquet_shop_check);
        phone.click("通过");
        assertFalse(names().toString(), names().contains("何静"));
        phone.back();
        phone.click("宴会管控预警(2)");
        assertEquals("[韩梅, 宋涛]", names().toString());
        tapInRow("宋涛", R.id.tv_banquet_group_check);
        phone.click("通过");
        assertEquals(0, row("宋涛").getGroupCheck());
    }

    /** A cancel request is audited (rejected with a reason), and a cancel is applied for with a reason and a remark. */
    @Test
    public void cancelRequests() {
        banquetTab("admin");
        phone.click("商机撤单审核(2)");
        tapInRow("马骏", R.id.tv_modify_banquet);
        assertEquals("BanquetCancelActivity", top());
        assertTrue(phone.screen().contains("[撤单备注]：客户已订其他酒店"));
        phone.click("tv_reject");
        phone.type("et_reasons", "客户已改口");
        phone.click("tv_confirm");
        assertEquals("BanquetHomeOrderListActivity", top());
        assertEquals("[吴丽]", names().toString());

        BanquetOrderListResModel.BanquetOrderListModel order = row("吴丽");
        order.setIsApplyCancelOrder(0);
        Activity list = phone.top();
        list.startActivityForResult(new Intent(list, BanquetCancelActivity.class).putExtra(BanquetCancelActivity.EXTRA_ORDER, order), 150);
        phone.settle(1500);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("申请撤单") && screen.contains("价格未谈拢") && !screen.contains("重复录入"));
        phone.click("tv_submit");
        assertTrue(phone.screen().contains("请选择撤单原因"));
        phone.click("价格未谈拢");
        phone.click("tv_submit");
        phone.type("et_reasons", "预算不够");
        phone.click("tv_confirm");
        assertEquals("BanquetHomeOrderListActivity", top());
        assertEquals(2, row("吴丽").getCancelOrderType());
        assertEquals("预算不够", row("吴丽").getAuditRemark());
    }

    /** The banquet-order tab lists the shop's orders; editing one opens the order editor. */
    @Test
    public void banquetOrderTab() {
        banquetTab("admin");
        phone.click("rb_banquet_order");
        phone.settle(1500);
        assertEquals("[周明, 吴丽, 郑浩]", names().toString());
        tapInRow("周明", R.id.tv_modify_banquet);
        assertEquals("BanquetOrderActivity", top());
        assertEquals(88101, phone.top().getIntent().getIntExtra("banquet_order_id", 0));
        assertTrue(phone.top().getIntent().getBooleanExtra("is_modify_banquet", false));
    }

    /** 指派 on a row: with no one picked nothing is saved; the staff picked shows as the order's person in charge. */
    @Test
    public void assignPersonInCharge() {
        banquetTab("admin");
        phone.click("rb_banquet_order");
        phone.settle(1500);
        tapInRow("周明", R.id.tv_assignment_person);
        phone.click("tv_clear");
        assertTrue(phone.screen().contains("请选择负责人"));
        assertEquals("王芳", row("周明").getOrderFollowUserName());
        tapInRow("周明", R.id.tv_assignment_person);
        phone.click("陈强");
        assertEquals(1012, row("周明").getOrderFollowUser());
        assertEquals("陈强", row("周明").getOrderFollowUserName());
    }

    /** 宴会流程 of an order of the query: its follow records, preparations and charge items. */
    @Test
    public void banquetProgress() {
        banquetTab("admin");
        phone.click("宴会单查询");
        tapInRow("周明", R.id.tv_banquet_process);
        assertEquals("BanquetOrderRecordActivity", top());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("电话 确认菜单：已与客人电话确认菜单") && screen.contains("负责人：陈强 布置草坪与舞台（未确认）")
                && screen.contains("定金 5000元 微信 收款人：王芳"));
    }

    /** 操作日志 of an order of the banquet-order tab. */
    @Test
    public void operateLog() {
        banquetTab("admin");
        phone.click("rb_banquet_order");
        phone.settle(1500);
        tapInRow("吴丽", R.id.tv_banquet_operate_log);
        assertEquals("BanquetOrderRecordActivity", top());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("操作类型：新建商机 | 操作人：陈强 | 新建商机吴丽家宴 | 跟进人王芳"));
    }
}
