package com.pelvatix.dingduoduo.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new reservation from the order tab's "订台" button, table locks and queues, and the grid's filters. */
@RunWith(RobolectricTestRunner.class)
public class OrderTableActivityTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @Before
    public void loggedOut() {
        OrderFragmentTest.loggedOut(phone);
    }

    @After
    public void closeAll() {
        OrderFragmentTest.closeAll(phone);
    }

    private RecyclerView tableList() {
        RecyclerView list = (RecyclerView) phone.find("rv_order_table_list");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The texts of the table list's cells. */
    private String tables() {
        StringBuilder b = new StringBuilder();
        RecyclerView list = tableList();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts(list.getChildAt(i), b);
        }
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView && v.isShown()) {
            b.append(((TextView) v).getText()).append(" | ");
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                texts(((android.view.ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** Taps an area tag above the table list. */
    private void tapArea(String name) {
        android.view.ViewGroup tags = (android.view.ViewGroup) phone.find("fbl_table_area");
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (name.contentEquals(((TextView) tags.getChildAt(i)).getText())) {
                tags.getChildAt(i).performClick();
                phone.settle(1000);
                return;
            }
        }
        throw new AssertionError("no area " + name);
    }

    /** Taps a table of the table list by its name. */
    private void tapTable(String name) {
        RecyclerView list = tableList();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView table = list.getChildAt(i).findViewById(R.id.tv_table_name);
            if (table != null && name.contentEquals(table.getText())) {
                list.getChildAt(i).findViewById(R.id.rl_container).performClick();
                phone.settle(1500);
                return;
            }
        }
        throw new AssertionError("no table " + name + " in " + tables());
    }

    /** Logs in, picks the dinner card (row 1) on the order tab and opens "订台". */
    private void openDinnerTables(String account) {
        OrderFragmentTest.login(phone, account);
        OrderFragmentTest.mode(phone, false);
        phone.row("rv_meal_type_card_list", 1);
        phone.click("订台");
        assertEquals("OrderTableActivity", phone.top().getClass().getSimpleName());
        phone.settle(2000);
        OrderFragmentTest.idle(phone);
    }

    private String selected() {
        return OrderFragmentTest.text(phone, "tv_select_tables");
    }

    /** An empty phone or head count is refused; a two-table reservation is made, its SMS previewed and sent, and it shows. */
    @Test
    public void makesAReservation() {
        openDinnerTables("admin");
        String before = OrderFragmentTest.text(phone, "tv_title");
        assertTrue(before, before.contains("晚餐"));
        tapTable("A02");
        tapTable("A03");
        assertEquals("A02、A03", selected());
        phone.click("btn_submit");
        OrderFragmentTest.assertShows(phone, "请输入客户手机号");
        phone.type("et_phone", "13912345678");
        phone.type("et_name", "孙悦");
        phone.click("btn_submit");
        OrderFragmentTest.assertShows(phone, "请选择就餐人数");
        phone.click("8");
        phone.click("陈强");
        phone.type("et_requirement", "靠窗");
        phone.type("et_deposit", "200");
        phone.click("cb_send_sms");
        phone.click("btn_submit");
        OrderFragmentTest.assertShows(phone, "发送至：13912345678");
        phone.click("btn_send");
        OrderFragmentTest.assertShows(phone, "预订成功，已发送短信");
        assertEquals("HomeActivity", phone.top().getClass().getSimpleName());

        phone.row("rv_meal_type_card_list", 1);
        phone.click("订台");
        phone.settle(2000);
        String tables = tables(); // the party of 8 is booked once, shared by its two tables
        assertTrue(tables, tables.contains("A02 | 孙悦 |  | 4人 | A03 | 孙悦 |  | 4人"));
    }

    /** A free table is locked and unlocked; a busy table's queue shows and a queue order is started on it. */
    @Test
    public void locksTablesAndQueues() {
        openDinnerTables("admin");
        tapTable("A02");
        assertEquals("A02", selected());
        tapTable("A02");
        assertEquals("请选择桌台", selected());

        tapTable("牡丹厅"); // booked for dinner: its queue opens
        String dialog = phone.screen();
        assertTrue(dialog, dialog.contains("【牡丹厅】") && dialog.contains("周明"));
        phone.click("tv_creat_line_up");
        assertEquals("【排队】牡丹厅", selected());
        tapTable("A01");
        OrderFragmentTest.assertShows(phone, "排队模式下只能选择一张桌台");
    }

    /** The area tags and "only empty" narrow the tables. */
    @Test
    public void filtersTheTables() {
        openDinnerTables("admin");
        tapArea("包厢");
        String boxes = tables();
        assertTrue(boxes, boxes.contains("牡丹厅") && !boxes.contains("A01"));
        tapArea("全部");
        phone.click("cb_see_empty");
        String empty = tables();
        assertTrue(empty, empty.contains("A01") && !empty.contains("牡丹厅"));
    }

    /** A user kept from banquet tables (shop 102's admin2) does not see the table a banquet holds. */
    @Test
    public void hidesBanquetTables() {
        openDinnerTables("admin2");
        String tables = tables();
        assertTrue(tables, !tables.contains("B01") && tables.contains("B02"));
    }
}
