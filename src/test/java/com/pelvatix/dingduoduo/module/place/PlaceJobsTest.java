package com.pelvatix.dingduoduo.module.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.place.activity.ChangePlaceActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The venue screens against the stand-in: the board of a day (venues 宴会厅A, 多功能厅, 贵宾厅 by the slots 09:00, 13:00,
 * 18:00; in three days 宴会厅A 18:00 is occupied by order 9612 and 多功能厅 09:00 has an enquiry), venue orders, changing
 * venues, task orders.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceJobsTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @Before
    public void login() {
        // Clearing the login flags and the cached user first makes phone.login start logged out,
        // whatever state the previous test left.
        Config.getInstance().setIsLogin(false);
        Config.getInstance().setIsNeedLogin(false);
        DataCacheUtil.getInstance().setLoginUserBean(null);
        phone.login("admin");
    }

    @After
    public void closeAll() {
        while (phone.top() != null) {
            // Settling and idling the main looper first lets pending main-thread work run before
            // the top activity is finished.
            phone.settle(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (phone.top() != null) phone.top().finish(); // the settle above may have closed the last one
            phone.settle(100);
        }
    }

    /** The venue tab on the day in three days. */
    private void board(int days) {
        phone.click("rb_place");
        showDay(days);
    }

    private void showDay(int days) {
        // Calendar.MONTH counts from 0 while the calendar view takes months counted from 1, hence
        // the +1 below; March, for example, is passed as 3.
        Calendar day = TimeUtil.getRealNowTimeCalendar();
        day.add(Calendar.DAY_OF_MONTH, days);
        // the board's own calendar (the order tab has one too)
        ((CalendarView) ((View) phone.find("ll_date_container").getParent()).findViewById(R.id.calendarView)).scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        phone.settle(2000);
    }

    /** The cell of a venue (0: 宴会厅A) at a slot (0: 09:00). */
    private View cell(int venue, int slot) {
        return phone.cell("sp_place_list", venue, slot);
    }

    private void tap(int venue, int slot) {
        cell(venue, slot).performClick();
        phone.settle(1000);
    }

    private String text(String id) {
        return String.valueOf(((TextView) phone.find(id)).getText());
    }

    private String top() {
        return phone.top().getClass().getSimpleName();
    }

    private void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        phone.settle(500);
    }

    /** Slots are chosen on the board; an occupied venue and an empty choice are refused. */
    @Test
    public void boardPicksSlots() {
        board(3);
        phone.click("btn_next_step");
        // With nothing chosen, the next step is refused and the board stays open.
        assertTrue(phone.screen().contains("请先选择场地"));
        assertTrue(phone.screen(), phone.screen().contains("贵宾厅"));
        assertEquals(View.VISIBLE, cell(1, 0).findViewById(R.id.tv_icon_enquiry).getVisibility());
        // Venue 0 at slot 2 is 宴会厅A at 18:00, which order 9612 occupies three days on, so it
        // cannot be chosen.
        tap(0, 2);
        assertTrue(phone.screen().contains("该场地已占场，不能预订"));
        tap(0, 0);
        tap(1, 0);
        assertEquals("已选2个场地", text("tv_already_chose_num"));
        // Tapping a chosen cell again unchooses it, so the count drops from 2 to 1.
        tap(0, 0);
        assertEquals("已选1个场地", text("tv_already_chose_num"));
        assertEquals(1, ((RecyclerView) phone.find("rv_chosed_place_list")).getAdapter().getItemCount());
        showDay(4);
        // On another day the cell chosen on day 3 shows no tick, yet the count keeps it, so
        // choices carry across days until they are cleared.
        assertEquals(View.GONE, cell(1, 0).findViewById(R.id.iv_select_status).getVisibility());
        assertEquals("已选1个场地", text("tv_already_chose_num"));
        phone.click("iv_clear_all_select");
        assertEquals("已选0个场地", text("tv_already_chose_num"));
    }

    /** A venue push that closes a chosen slot unchooses it. */
    @Test
    public void pushUnchoosesClosedSlot() {
        board(3);
        tap(2, 0);
        assertEquals("已选1个场地", text("tv_already_chose_num"));
        // The day goes into the JSON unquoted, as a number. The push names the board's own date,
        // and the test expects it to drop the single chosen slot.
        String day = day(3);
        Phone.server.push("{\"type\":3001,\"traceID\":\"\",\"mqData\":{\"orderDate\":" + day + ",\"modItemList\":[{\"arriveDate\":" + day
                + ",\"fieldID\":403,\"timeID\":1,\"orderStatus\":3002}]}}");
        phone.settle(2000);
        assertEquals("已选0个场地", text("tv_already_chose_num"));
    }

    private static String day(int days) {
        Calendar day = TimeUtil.getRealNowTimeCalendar();
        day.add(Calendar.DAY_OF_MONTH, days);
        return TimeUtil.getStringByCalendar(day, "yyyyMMdd");
    }

    /** The chosen slots become an enquiry, which then shows on the board; the phone finds the customer. */
    @Test
    public void createsEnquiryFromBoard() {
        board(5);
        // Five days on, venue 2 at slot 1 has no order yet; after the enquiry is made, its order
        // number shows.
        assertEquals(View.GONE, cell(2, 1).findViewById(R.id.tv_order_num).getVisibility());
        tap(2, 1);
        tap(0, 1);
        phone.click("btn_next_step");
        assertEquals("PlaceOrderActivity", top());
        assertEquals(2, ((RecyclerView) phone.find("rv_chosed_place_list")).getAdapter().getItemCount());
        phone.click("btn_create_ask");
        // The checks run in order: the phone first, then, once typing the phone has filled in the
        // customer, the head count.
        assertTrue(phone.screen().contains("请输入客户电话"));
        phone.type("et_customer_phone", "13800001111");
        // Typing the phone looks the customer up; the wait lets the reply fill in the name field.
        phone.settle(1500);
        assertTrue(phone.screen(), phone.screen().contains("周明 VIP客户"));
        assertEquals("周明", text("et_customer_name"));
        phone.click("btn_create_ask");
        assertTrue(phone.screen().contains("请输入人数"));
        phone.type("et_customer_num", "30");
        phone.click("btn_create_ask");
        assertEquals("HomeActivity", top());
        assertEquals("已选0个场地", text("tv_already_chose_num"));
        assertEquals(View.VISIBLE, cell(2, 1).findViewById(R.id.tv_order_num).getVisibility());
    }

    /** From the grab tab: a priced order is priced again and keeps the new budget. */
    @Test
    public void pricesOrderFromGrabTab() {
        phone.click("rb_grab_order");
        phone.click("已报价");
        phone.click("寿宴");
        assertEquals("PlaceOrderActivity", top());
        assertEquals("宴请单定价", text("tv_title"));
        assertEquals("吴丽", text("et_customer_name"));
        assertEquals("2-5万", text("tv_venue_budget"));
        assertTrue(phone.screen(), phone.screen().contains("合计：5000元"));
        assertTrue(phone.find("回头客").isSelected());
        phone.click("rl_food_budget");
        // The second item of the food budget list is 1-2万, and reopening the order after saving
        // shows that it was kept.
        pick(1);
        assertEquals("1-2万", text("tv_food_budget"));
        phone.click("btn_create_place");
        assertEquals("HomeActivity", top());
        phone.click("寿宴");
        assertEquals("1-2万", text("tv_food_budget"));
    }

    /** From a venue order: the change opens on the order's day and hands back the slots chosen. */
    @Test
    public void changesVenuesOfOrder() {
        phone.click("rb_grab_order");
        phone.click("已报价");
        phone.click("寿宴");
        phone.click("tv_change_place");
        assertEquals("ChangePlaceActivity", top());
        assertEquals("已选1个场地", text("tv_already_chose_num"));
        // The change opens with the order's venue already chosen at 宴会厅A 18:00, and the slot
        // tapped next adds a second one.
        assertEquals(View.VISIBLE, cell(0, 2).findViewById(R.id.iv_select_status).getVisibility());
        tap(1, 2);
        phone.click("btn_next_step");
        assertEquals("PlaceOrderActivity", top());
        assertEquals(2, ((RecyclerView) phone.find("rv_chosed_place_list")).getAdapter().getItemCount());
    }

    /** From a banquet: the banquet's own occupied slot can be chosen again, another order's cannot on the tab. */
    @Test
    public void banquetKeepsItsOwnOccupiedSlot() {
        // Builds the chosen slot by hand to match the slot that order 9612 occupies: 宴会厅A, three
        // days on, 18:00 to 21:00. It is passed with that order id so the screen treats the slot
        // as the banquet's own.
        PlaceOrderListModel.PlaceOrderModel own = new PlaceOrderListModel.PlaceOrderModel();
        own.setArriveDate(Integer.parseInt(day(3)));
        own.setFieldID(401);
        own.setTimeID(3);
        PlaceOrderListModel.PlaceTypeModel type = new PlaceOrderListModel.PlaceTypeModel();
        type.setFieldName("宴会厅A");
        type.setSortKey(1);
        own.setPlaceTypeModel(type);
        PlaceOrderListModel.PlaceTimeModel time = new PlaceOrderListModel.PlaceTimeModel();
        time.setBeginTime(1800);
        time.setEndTime(2100);
        own.setPlaceTimeModel(time);
        ArrayList<PlaceOrderListModel.PlaceOrderModel> chosen = new ArrayList<>();
        chosen.add(own);
        phone.top().startActivity(new Intent(phone.top(), ChangePlaceActivity.class)
                .putExtra("jump_from", "banquet_place_fragment").putExtra("select_place_list", chosen).putExtra("select_place_order_id", 9612));
        phone.settle(2000);
        assertEquals("ChangePlaceActivity", top());
        // The own slot starts chosen, so the first tap unchooses it and the second chooses it
        // again even though it is occupied.
        tap(0, 2);
        assertEquals("已选0个场地", text("tv_already_chose_num"));
        tap(0, 2);
        assertEquals("已选1个场地", text("tv_already_chose_num"));
    }

    /** A task order's detail from the grab tab, with its demand tables; missing demands read as none. */
    @Test
    public void showsTaskOrderDetail() {
        phone.click("rb_grab_order");
        phone.click("我的任务单");
        phone.row("rv_task_order_list", 0);
        assertEquals("TaskOrderDetailActivity", top());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("科技公司年会") && screen.contains("A01、A02") && screen.contains("宴会厅A 09:00-12:00")
                && screen.contains("商务宴A") && screen.contains("工程部：布置投影和音响"));
        phone.back();
        phone.row("rv_task_order_list", 1);
        // The second task order has no food or supplement demands, so both empty views show.
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.tv_food_empty).getVisibility());
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.tv_supplement_empty).getVisibility());
        assertTrue(phone.screen().contains("寿宴套餐"));
    }
}
