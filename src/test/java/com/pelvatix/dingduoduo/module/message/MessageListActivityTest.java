/*
 * Robolectric tests that drive the message list screen through the Phone helper, against a test
 * server started once per class. Before each test, the server's seed array for getMessageList with
 * argument 101 is fetched by reflection and deep-copied. Login state is then cleared, admin logs
 * in, and the test taps from the avatar to the message entry. After each test the seed entries are
 * written back from the copy, so read flags set in one test do not carry into the next, and every
 * open activity is finished. Assertions check screen text, adapter counts, intent extras and the
 * unread count in DataCacheUtil.
 */
package com.pelvatix.dingduoduo.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.message.activity.MessageListActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Tests: browse the messages page by page, mark them all read, open a message's target (marking it read). */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    static {
        // A static initializer runs once when the class loads, so the server is up before the
        // first test and is shared by all of them.
        Phone.startServer();
    }

    private final Phone phone = new Phone();
    private JsonArray messages;
    private JsonArray saved;

    @Before
    public void openTheList() {
        // The array returned here belongs to the server's seeds object, so changes the app causes
        // through the server show up in it; the opening test reads isRead from it.
        Object seeds = ReflectionHelpers.getField(Phone.server, "seeds");
        messages = ReflectionHelpers.callInstanceMethod(seeds, "list", ClassParameter.from(String.class, "getMessageList"),
                ClassParameter.from(String.class, "101"), ClassParameter.from(String[].class, new String[]{"resModels"}));
        // The deep copy keeps the original values so closeAll can restore them after a test
        // changes them.
        saved = messages.deepCopy();
        // Config and DataCacheUtil are singletons that outlive a single test, so login state is
        // reset before logging in again.
        Config.getInstance().setIsLogin(false);
        Config.getInstance().setIsNeedLogin(false);
        Config.getInstance().setCurrentShopUser(null);
        DataCacheUtil.getInstance().setLoginUserBean(null);
        phone.login("admin");
        phone.click("iv_avator");
        phone.click("ll_message");
    }

    @After
    public void closeAll() {
        // Entries are replaced one by one so the server keeps the same array object; replacing the
        // field would not reach the server's copy.
        for (int i = 0; i < saved.size(); i++) messages.set(i, saved.get(i));
        // Each pass finishes the top activity and lets pending work run, so that top() reports the
        // next one down until none is left.
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    private RecyclerView list() {
        return (RecyclerView) phone.find("rv_message_list");
    }

    /** Taps a message (its card takes the tap). */
    private void open(int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view and given time to settle first.
        list().scrollToPosition(position);
        phone.settle(300);
        list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item_view).performClick();
        phone.settle(1500);
    }

    @Test
    public void theMessagesComePageByPage() {
        assertTrue(phone.top() instanceof MessageListActivity);
        String list = phone.screen();
        assertTrue(list, list.contains("消息列表") && list.contains("新订单提醒") && list.contains("任务提醒")
                && list.contains("客户提醒"));
        assertTrue(list.indexOf("新订单提醒") < list.indexOf("客户提醒"));
        // The first page holds 20 messages.
        assertEquals(20, list().getAdapter().getItemCount());
        // at the end of the list the next (last) page is added
        list().scrollToPosition(19);
        phone.settle(1500);
        assertEquals(22, list().getAdapter().getItemCount());
        // Reaching the new end does not change the count, which shows nothing is fetched after the
        // last page.
        list().scrollToPosition(21);
        phone.settle(1000);
        assertEquals(22, list().getAdapter().getItemCount());
    }

    @Test
    public void allMessagesCanBeMarkedRead() {
        // The seed data starts with 2 unread messages.
        assertEquals(2, DataCacheUtil.getInstance().getMessageNum());
        phone.click("全部已读");
        assertTrue(phone.screen().contains("是否确认全部已读？"));
        phone.click("取消");
        // findViewById on the RecyclerView returns the first matching item view, so this checks
        // the top row's unread dot after Cancel left everything unread.
        assertEquals(View.VISIBLE, list().findViewById(R.id.v_read_state).getVisibility());
        phone.click("全部已读");
        phone.click("确定");
        phone.settle(1500);
        assertEquals(0, DataCacheUtil.getInstance().getMessageNum());
        assertEquals(View.GONE, list().findViewById(R.id.v_read_state).getVisibility());
    }

    @Test
    public void aMessageOpensItsTargetWhichMarksItRead() {
        open(0);
        Activity order = phone.top();
        assertEquals("OrderDetailActivity", order.getClass().getSimpleName());
        // The order id 3001 comes from the first seeded message.
        assertEquals(3001, order.getIntent().getIntExtra("order_id", 0));
        // The intent reports the message as not yet read even though the server entry is already
        // marked read.
        assertFalse(order.getIntent().getBooleanExtra("message_is_read", true));
        assertEquals(1, messages.get(0).getAsJsonObject().get("isRead").getAsInt());
        phone.back();
        assertEquals(View.GONE, list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_read_state).getVisibility());
        // Opening one message drops the unread count from 2 to 1.
        assertEquals(1, DataCacheUtil.getInstance().getMessageNum());

        // a task, a customer and a banquet order
        open(1);
        assertEquals("HomeTaskActivity", phone.top().getClass().getSimpleName());
        assertEquals(801, phone.top().getIntent().getIntExtra("task_id", 0));
        phone.back();
        open(2);
        assertEquals("CustomerMsgActivity", phone.top().getClass().getSimpleName());
        assertEquals(402, phone.top().getIntent().getIntExtra("customer_id", 0));
        phone.back();
        open(4);
        assertEquals("BanquetOrderActivity", phone.top().getClass().getSimpleName());
        assertEquals(88101, phone.top().getIntent().getIntExtra("banquet_order_id", 0));
    }
}
