package com.pelvatix.dingduoduo.module.order;

import static com.pelvatix.dingduoduo.module.order.ScreenSteps.assertHides;
import static com.pelvatix.dingduoduo.module.order.ScreenSteps.assertShows;
import static com.pelvatix.dingduoduo.module.order.ScreenSteps.tap;
import static com.pelvatix.dingduoduo.module.order.ScreenSteps.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Online orders and their changes, admin of shop 101 against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineOrderJobsTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    /** Logs in and opens the online orders of the shop or ("我的线上订单") of the staff. */
    private void open(String account, String button) {
        ScreenSteps.login(phone, account);
        tap(phone, button);
        assertEquals("OnlineOrderActivity", phone.top().getClass().getSimpleName());
    }

    @After
    public void close() {
        ScreenSteps.closeAll(phone);
    }

    /** A Meituan order is checked, accepted at a picked table (not without one) and leaves the waiting list. */
    @Test
    public void acceptsAnOrderAtATable() {
        open("admin", "线上订单");
        phone.click("rb_type_wait_receive");
        assertShows(phone, "赵强");
        assertHides(phone, "周婷"); // accepted
        tapInRow(phone, "rv_online_order", "赵强", "接单");
        tapInRow(phone, "rv_online_order", "赵强", "确认接单");
        assertShows(phone, "请选择桌台");
        tapInRow(phone, "rv_online_order", "赵强", "rl_select_table");
        assertEquals("SelectTableActivity", phone.top().getClass().getSimpleName());
        phone.click("A03");
        phone.click("tv_confirm");
        assertShows(phone, "A03");
        tapInRow(phone, "rv_online_order", "赵强", "确认接单");
        assertShows(phone, "操作成功！");
        assertHides(phone, "赵强");
        phone.click("rb_type_received");
        assertTrue(ScreenSteps.rowTexts(phone, "rv_online_order", "赵强").contains("A03"));
    }

    /** An order is refused with a reason (none chosen is refused), a WeChat order is withdrawn. */
    @Test
    public void rejectsAndWithdraws() {
        open("admin", "线上订单");
        tapInRow(phone, "rv_online_order", "冯磊", "拒单");
        phone.click("确认拒单");
        assertShows(phone, "请选择拒单原因");
        phone.click("客人行程有变");
        phone.click("确认拒单");
        assertShows(phone, "拒单成功！");
        phone.click("rb_type_canceled");
        ScreenSteps.rowTexts(phone, "rv_online_order", "冯磊");

        phone.click("rb_type_all");
        tapInRow(phone, "rv_online_order", "李娜", "处理");
        tapInRow(phone, "rv_online_order", "李娜", "撤单");
        phone.click("确定");
        assertShows(phone, "撤单成功！");
    }

    /** A new online order pushed over the websocket (type 112) shows up. */
    @Test
    public void showsAPushedOrder() {
        open("admin", "线上订单");
        Phone.server.push("{\"traceID\":\"t112\",\"type\":112,\"mqData\":{\"beans\":{\"id\":10490,\"orderStatus\":2001,\"orderType\":4,"
                + "\"shopID\":101,\"createUser\":\"美团\",\"mealDate\":20991231,\"currentMealDate\":20991231,\"mealTime\":\"1800\","
                + "\"mealTimeTypeID\":3,\"currentMealTimeTypeID\":3,\"people\":5,\"bookerName\":\"韩梅\",\"bookerTel\":\"13800001313\","
                + "\"tableNames\":\"\",\"tableTypeName\":\"大厅6人桌\"}}}");
        phone.settle(3000);
        assertShows(phone, "韩梅");
    }

    /** A refused Meituan change leaves the order as it was. */
    @Test
    public void refusesAMeituanChange() {
        open("admin", "线上订单");
        tapInRow(phone, "rv_online_order", "蒋平", "确认修改");
        assertShows(phone, "8人", "12:30");
        phone.click("拒绝修改");
        assertShows(phone, "操作成功！");
        String row = ScreenSteps.rowTexts(phone, "rv_online_order", "蒋平");
        assertTrue(row, row.contains("2人") && !row.contains("确认修改"));
    }

    /** A Meituan change is agreed; a change onto a taken table fails and is fixed at a free table. */
    @Test
    public void confirmsAndFixesMeituanChanges() {
        open("admin", "线上订单");
        tapInRow(phone, "rv_online_order", "吴刚", "确认修改");
        assertShows(phone, "客人修改了订单", "19:00", "大厅6人桌");
        phone.click("同意修改");
        assertShows(phone, "操作成功！");
        assertTrue(!ScreenSteps.rowTexts(phone, "rv_online_order", "吴刚").contains("确认修改"));

        tapInRow(phone, "rv_online_order", "孙丽", "确认修改");
        phone.click("同意修改");
        assertEquals("ChangeFailToMtDialogActivity", phone.top().getClass().getSimpleName());
        assertShows(phone, "【牡丹厅】已被占用，请重新选择桌台", "大厅");
        phone.click("同意修改");
        assertShows(phone, "请选择桌台");
        phone.click("A02");
        phone.click("同意修改");
        assertEquals("OnlineOrderActivity", phone.top().getClass().getSimpleName());
        String row = ScreenSteps.rowTexts(phone, "rv_online_order", "孙丽");
        assertTrue(row, row.contains("10人") && !row.contains("确认修改"));
    }

    /** A Douyin order gets a later meal time before it is accepted at a table; the accepted order keeps it. */
    @Test
    public void switchesTheMealTimeAndAccepts() {
        open("admin", "线上订单");
        tapInRow(phone, "rv_online_order", "何军", "接单");
        tapInRow(phone, "rv_online_order", "何军", "tv_select_time");
        assertShows(phone, "修改就餐时间");
        phone.click("19:30");
        phone.click("btn_confirm");
        assertTrue(ScreenSteps.rowTexts(phone, "rv_online_order", "何军").contains("19:30"));
        tapInRow(phone, "rv_online_order", "何军", "rl_select_table");
        phone.click("A01");
        phone.click("tv_confirm");
        tapInRow(phone, "rv_online_order", "何军", "确认接单");
        phone.click("不发送短信");
        assertShows(phone, "操作成功！");
        phone.click("rb_type_received");
        String row = ScreenSteps.rowTexts(phone, "rv_online_order", "何军");
        assertTrue(row, row.contains("A01") && row.contains("19:30"));
    }

    /** "my online orders" lists only the orders this staff serves. */
    @Test
    public void listsMyOwnOrders() {
        open("admin", "我的线上订单");
        String mine = ScreenSteps.listTexts(phone, "rv_online_order"); // the rows, not only those the screen holds
        assertTrue(mine, mine.contains("李娜") && mine.contains("孙丽") && mine.contains("蒋平") && !mine.contains("赵强"));
    }

    /** A platform order is not taken while the shop's marketing balance is short (shop 102). */
    @Test
    public void refusesATakeWithAShortBalance() {
        open("admin2", "线上订单");
        tapInRow(phone, "rv_online_order", "陈静", "接单");
        assertShows(phone, "您的营销账户余额不足，如需接单请尽快充值");
        phone.click("确定");
        assertTrue(!ScreenSteps.rowTexts(phone, "rv_online_order", "陈静").contains("确认接单"));
    }
}
