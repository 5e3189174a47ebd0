package com.pelvatix.dingduoduo.module.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.ReserveMenuSummaryModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.mendianbao.common.printer.bluetooth.BluetoothPrinter;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedBundleException;
import com.pelvatix.test.BluetoothPrinterStandIn;
import com.pelvatix.test.Phone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Printing a reservation list, a dish and the pre-ordered-dish summary on the Bluetooth printer. */
@RunWith(RobolectricTestRunner.class)
public class PrinterManagerTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();
    private final List<PrintResultEvent> events = new ArrayList<>();
    private BluetoothPrinterStandIn.Paper paper;

    @Subscribe
    public void onPrint(PrintResultEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        paper = BluetoothPrinterStandIn.install();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) phone.settle(100);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Connects the printer as PrinterConnectActivity does; returns whether it worked. */
    private boolean connect() {
        PrinterConfigModel config = new PrinterConfigModel();
        config.setName(BluetoothPrinterStandIn.PRINTER_NAME);
        config.setAddress(BluetoothPrinterStandIn.PRINTER_ADDRESS);
        Boolean[] result = {null};
        PrinterManager.getInstance().connectFrontBtPrinter(config, new BluetoothPrinter.ConnectListener() {
            @Override
            public void onSuccess() {
                result[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                result[0] = false;
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    static ResModelsRecord record(int status, int bookerID, String table, String name, String tel, int people, String service) {
        ResModelsRecord r = new ResModelsRecord();
        r.setOrderStatus(status);
        r.setBookerID(bookerID);
        r.setTableName(table);
        r.setBookerName(name);
        r.setBookerTel(tel);
        r.setPeople(people);
        r.setUserSeviceID(7);
        r.setUserSeviceName(service);
        return r;
    }

    static void login(int groupType, int isProtectPhone) {
        PersonalMsgModel.LoginUserBean user = new PersonalMsgModel.LoginUserBean();
        user.setId(9);
        user.setGroupType(groupType);
        user.setIsProtectPhone(isProtectPhone);
        DataCacheUtil.getInstance().setLoginUserBean(user);
    }

    @Test
    public void printsTheReservationList() {
        assertTrue(connect());
        login(1, 1);
        List<ResModelsRecord> records = Arrays.asList(record(1001, 31, "A01", "张三", "13812345678", 6, "李经理"),
                record(1002, 0, "A02", null, null, 4, "王五"));
        String content = PrintTransFormUtil.getFoodOrderPrintStr(PrintTransFormUtil.transformFoodOrderPrintList(records, 80), 80);
        PrinterManager.getInstance().printFoodOrderList(PrintTransFormUtil.getTtitle("就餐记录", 80), "大厅",
                "A01 A02", PrintTransFormUtil.getDottedLine(80), content);
        waitFor(() -> !events.isEmpty());
        assertTrue(events.get(0).isSuccess());

        String text = paper.text();
        for (String s : new String[]{"就餐记录", "大厅", "A01", "张三(男)", "13812345678", "6", "李经理", "A02", "散客", "王五"}) {
            assertTrue(s + " in " + text, text.contains(s));
        }
        assertTrue(text.startsWith("\u001b@"));                                          // ESC @
        assertTrue(text.indexOf("\u001bE\u0001") < text.indexOf("就餐记录"));             // bold title
        assertTrue(text.endsWith("\n\u001dV\u0001"));                                    // cut
    }

    @Test
    public void printsADishWithItsSpecs() {
        assertTrue(connect());
        PrinterManager.getInstance().printFoodOrder("清蒸鲈鱼", Arrays.asList("大份", "少辣"));
        waitFor(() -> !events.isEmpty());
        String text = paper.text();
        assertTrue(text, text.contains("清蒸鲈鱼") && text.contains("大份") && text.contains("少辣"));
    }

    @Test
    public void printsThePreOrderedDishSummary() {
        assertTrue(connect());
        List<ReserveMenuSummaryModel.MenuItemSkuSum> items = new ArrayList<>();
        for (String[] d : new String[][]{{"红烧肉", "热菜", "88", "3", "份"}, {"凉拌黄瓜", "凉菜", "18", "2", "盘"}}) {
            ReserveMenuSummaryModel.MenuItemSkuSum item = new ReserveMenuSummaryModel.MenuItemSkuSum();
            item.setMenuItemName(d[0]);
            item.setMenuTypeName(d[1]);
            item.setSkuPrice(d[2]);
            item.setSkuQty(d[3]);
            item.setSkuUnit(d[4]);
            items.add(item);
        }
        PrinterManager.getInstance().printBookMenuSum(PrintTransFormUtil.getBookMenuSumPrintStr("6月1日", "午餐", "全部", items));
        waitFor(() -> !events.isEmpty());
        String text = paper.text();
        for (String s : new String[]{"预点菜品汇总", "午餐", "红烧肉", "热菜", "3/份", "88", "凉拌黄瓜", "2/盘", "打印时间"}) {
            assertTrue(s + " in " + text, text.contains(s));
        }
    }

    @Test
    public void printingWithoutAConnectedPrinterReportsTheFailure() {
        BluetoothPrinterStandIn.failConnect();
        assertFalse(connect());
        PrinterManager.getInstance().printFoodOrder("清蒸鲈鱼", Collections.emptyList());
        waitFor(() -> !events.isEmpty());
        assertFalse(events.get(0).isSuccess());
        assertTrue(events.get(0).getThrowables().get(0) instanceof PrintFailedBundleException);
        assertEquals(0, paper.bytes().length);
    }
}
