package com.pelvatix.dingduoduo.module.order;

import static com.pelvatix.dingduoduo.module.order.OrderDetailJobsTest.assertShows;
import static com.pelvatix.dingduoduo.module.order.OrderDetailJobsTest.openDetail;
import static com.pelvatix.dingduoduo.module.order.OrderDetailJobsTest.openQuery;
import static com.pelvatix.dingduoduo.module.order.OrderDetailJobsTest.tapInRow;
import static com.pelvatix.dingduoduo.module.order.OrderDetailJobsTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.module.order.activity.BookMenuItemSumActivity;
import com.pelvatix.dingduoduo.module.order.activity.OrderQueryActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.test.BluetoothPrinterStandIn;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Printing from the order screens: a meal's reservation list, one order, the reserved-dish totals. */
@RunWith(RobolectricTestRunner.class)
public class OrderPrintJobsTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();
    private BluetoothPrinterStandIn.Paper paper;

    @Before
    public void setUp() {
        DataCacheUtil.getInstance().setBluePrinterConnect(false);
        paper = BluetoothPrinterStandIn.install();
        OrderDetailJobsTest.login(phone);
    }

    @After
    public void tearDown() {
        OrderDetailJobsTest.closeAll(phone);
        DataCacheUtil.getInstance().setBluePrinterConnect(false);
    }

    /** Printing finds no printer: the connect screen opens; once the printer is picked, back prints. */
    private void connectAndReturn() {
        assertEquals("PrinterConnectActivity", phone.top().getClass().getSimpleName());
        tapInRow(phone, "rv_blue_device_paired_list", BluetoothPrinterStandIn.PRINTER_NAME, null);
        assertShows(phone, "连接成功");
        phone.back();
    }

    private String printed(String... expected) {
        for (int i = 0; i < 50 && !paper.text().contains(expected[expected.length - 1]); i++) phone.settle(100);
        String text = paper.text();
        for (String s : expected) assertTrue(s + " in " + text, text.contains(s));
        return text;
    }

    @Test
    public void printsTheMealsReservationList() {
        openQuery(phone);
        phone.click("打印");
        connectAndReturn();
        assertEquals(OrderQueryActivity.class, phone.top().getClass());
        String text = printed("预订单", "共2单", "桌台", "接单人", "牡丹厅", "芍药厅", "郑刚(男)");
        assertTrue(text, text.endsWith("\n\u001dV\u0001"));
    }

    @Test
    public void anEmptyListIsNotPrinted() {
        openQuery(phone);
        phone.click("已到店");
        phone.click("打印");
        assertShows(phone, "没有可打印的订单");
        assertEquals(OrderQueryActivity.class, phone.top().getClass());
        assertEquals(0, paper.bytes().length);
    }

    @Test
    public void printsOneOrderOnceThePrinterIsConnected() {
        openDetail(phone, Integer.parseInt(today()), 3, 3101);
        phone.click("打印订单");
        connectAndReturn();
        printed("订单", "客户姓名：周明", "桌号:牡丹厅", "人数：", "回头客", "打印时间");
        assertShows(phone, "打印成功");
        int length = paper.bytes().length;
        phone.click("打印订单");
        assertEquals("OrderDetailActivity", phone.top().getClass().getSimpleName());
        for (int i = 0; i < 50 && paper.bytes().length == length; i++) phone.settle(100);
        assertTrue(paper.bytes().length > length);
        BluetoothPrinterStandIn.paperOut();
        phone.click("打印订单");
        assertShows(phone, "打印失败，请检查打印机");
    }

    @Test
    public void aPrinterThatIsOffPrintsNothing() {
        BluetoothPrinterStandIn.failConnect();
        openDetail(phone, Integer.parseInt(today()), 3, 3101);
        phone.click("打印订单");
        assertEquals("PrinterConnectActivity", phone.top().getClass().getSimpleName());
        tapInRow(phone, "rv_blue_device_paired_list", BluetoothPrinterStandIn.PRINTER_NAME, null);
        assertShows(phone, "连接打印机失败，请重试");
        phone.back();
        assertEquals("OrderDetailActivity", phone.top().getClass().getSimpleName());
        assertEquals(0, paper.bytes().length);
    }

    @Test
    public void printsTheReservedDishTotals() {
        App.getContext().startActivity(new Intent(App.getContext(), BookMenuItemSumActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle(2000);
        phone.click("打印");
        connectAndReturn();
        printed("预点菜品汇总", "菜品类别：全部", "数量/规格", "松鼠鳜鱼", "3/份", "青岛啤酒", "6/瓶", "打印时间");
    }
}
