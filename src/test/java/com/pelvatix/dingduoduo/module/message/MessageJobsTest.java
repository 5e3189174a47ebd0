/*
 * Checks how messages reach the logged-in app: the unread count and badge after login, pushes sent
 * by Phone.server over the app's socket, voice alerts played by the VoiceUtil singleton and JPush
 * notifications. The Events subscriber sits on the default EventBus during each test and records
 * what the app posts in order, so assertions check both kind and sequence. Config, DataCacheUtil
 * and VoiceUtil outlive a test, so loggedOut and closeAll put them back into a known state around
 * every test.
 */
package com.pelvatix.dingduoduo.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.pelvatix.core.core.websocket.model.response.CancelOnlineOrderPush;
import com.pelvatix.core.core.websocket.model.response.NewOnlineOrderPush;
import com.pelvatix.core.core.websocket.model.response.StoreSettingChangePush;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.home.HomeActivity;
import com.pelvatix.dingduoduo.module.message.event.ReadStatusEvent;
import com.pelvatix.dingduoduo.module.message.event.VoiceEvent;
import com.pelvatix.dingduoduo.push.WebSocketManager;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.SpUtil;
import com.pelvatix.dingduoduo.util.VoiceUtil;
import com.pelvatix.test.Phone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Unread count, live pushes, voice alerts, JPush notifications. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    static {
        Phone.startServer();
    }

    private Phone phone = new Phone();
    private final Events events = new Events();

    /** Records what the app posts on the bus. */
    public static class Events {
        /**
         * Holds entries from every handler in posting order; tests clear it before each phase they
         * check.
         */
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(NewOnlineOrderPush e) {
            posted.add(e);
        }

        @Subscribe
        public void on(CancelOnlineOrderPush e) {
            posted.add(e);
        }

        @Subscribe
        public void on(StoreSettingChangePush e) {
            posted.add(e);
        }

        @Subscribe
        public void on(VoiceEvent e) {
            // Recorded as text so assertions can compare the type number, as in "voice 2".
            posted.add("voice " + e.getType());
        }

        /** Also notes the unread count and badge at the moment the event is posted. */
        @Subscribe
        public void on(ReadStatusEvent e) {
            // For example "read 0 at 3/3" means order 0, three unread and a badge of three.
            posted.add("read " + e.getOrderId() + " at " + DataCacheUtil.getInstance().getMessageNum() + "/" + JPushInterface.getBadgeNumber());
        }
    }

    @Before
    public void loggedOut() {
        Config config = Config.getInstance();
        config.setIsLogin(false);
        config.setIsNeedLogin(false);
        config.setCurrentShopUser(null);
        config.setShopUserList(null);
        DataCacheUtil.getInstance().setLoginUserBean(null);
        // Robolectric's MediaPlayer needs media info for a source; here every source lasts 60000
        // ms with no preparation delay, so a clip is still playing when a test checks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Registered per test and unregistered in closeAll; EventBus refuses a second registration
        // of the same subscriber.
        EventBus.getDefault().register(events);
        voiceIdle();
    }

    /** The voice player is one for the JVM: an earlier class may leave a clip queued or playing (which keeps it busy). */
    private static void voiceIdle() {
        VoiceUtil voice = VoiceUtil.getInstance();
        // Empties the queue first, so no queued clip starts once the player is idle.
        ReflectionHelpers.<List<?>>getField(voice, "mVoiceList").clear();
        ReflectionHelpers.setField(voice, "mIsReset", true);
        // MediaPlayer.reset returns the player to its idle state, stopping a clip left playing.
        ReflectionHelpers.<MediaPlayer>getField(voice, "mMediaPlayer").reset();
    }

    @After
    public void closeAll() {
        EventBus.getDefault().unregister(events);
        voiceIdle();
        // Switched on by the notification test; turned off after every test so the setting does
        // not carry over.
        SpUtil.putBoolean("is_open_task_voice", false);
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    private HomeActivity loginAs(String user) {
        phone.login(user);
        return (HomeActivity) phone.top();
    }

    @Test
    public void theUnreadCountIsShownAfterLogin() {
        loginAs("admin");
        // Two unread messages; the JPush badge follows the same count.
        assertEquals(2, DataCacheUtil.getInstance().getMessageNum());
        assertEquals(2, JPushInterface.getBadgeNumber());
        // the order tab's badge
        assertEquals("2", ((TextView) phone.find("tv_message_num")).getText().toString());
    }

    @Test
    public void pushesReachTheirSubscribersOnlyForOwnShopAndOnce() {
        loginAs("admin");
        events.posted.clear();
        // Each type-113 push posts voice 2 before NewOnlineOrderPush, type 114 posts voice 5
        // before CancelOnlineOrderPush, and type 12 posts only StoreSettingChangePush, giving the
        // five entries checked below.
        Phone.server.push("{\"type\":113,\"traceID\":\"\"}");
        Phone.server.push("{\"type\":114,\"traceID\":\"\"}");
        Phone.server.push("{\"type\":12,\"traceID\":\"\",\"settingBeans\":[]}");
        phone.settle(2000);
        assertEquals("voice 2", events.posted.get(0));
        assertTrue(events.posted.get(1) instanceof NewOnlineOrderPush);
        assertEquals("voice 5", events.posted.get(2));
        assertTrue(events.posted.get(3) instanceof CancelOnlineOrderPush);
        assertTrue(events.posted.get(4) instanceof StoreSettingChangePush);

        events.posted.clear();
        String other = "{\"msgType\":2,\"ID\":\"77\",\"shopID\":\"102\",\"businessType\":2,\"data\":\"{\\\"type\\\":113}\"}";
        // Same message for shop 101: the shop-102 copy is dropped and the second copy of ID 77 is
        // ignored, so only voice 2 and one order push, two entries, are posted.
        String mine = other.replace("\"102\"", "\"101\"");
        Phone.server.push(other);
        Phone.server.push(mine);
        Phone.server.push(mine);
        phone.settle(2000);
        assertEquals(2, events.posted.size());
        // a new banquet lead is only announced with the place and receive-business rights
        Phone.server.push("{\"type\":3005,\"traceID\":\"\"}");
        phone.settle(1500);
        // Admin holds those rights, so the lead posts voice 10 after the two earlier entries.
        assertEquals("voice 10", events.posted.get(2));
    }

    @Test
    public void aRestartOfTheSocketKeepsOneConnection() {
        loginAs("admin");
        // Home restarts the socket after an automatic login; the closed socket must not reconnect
        WebSocketManager.getInstance().startWebSocket();
        // Loops on the clock rather than one call, so at least 7000 ms of real time pass.
        for (long end = System.currentTimeMillis() + 7000; System.currentTimeMillis() < end; ) {
            phone.settle(end - System.currentTimeMillis()); // past the 5 s reconnect delay
        }
        events.posted.clear();
        Phone.server.push("{\"type\":12,\"traceID\":\"\",\"settingBeans\":[]}");
        phone.settle(1500);
        // With two open sockets the one push would be posted twice.
        assertEquals(1, events.posted.size());
    }

    @Test
    public void aVoiceAlertPlaysItsSound() {
        loginAs("admin");
        MediaPlayer player = ReflectionHelpers.getField(VoiceUtil.getInstance(), "mMediaPlayer");
        // Type 1 has no sound, so the player stays idle.
        VoiceEvent unknown = new VoiceEvent();
        unknown.setType(1);
        EventBus.getDefault().post(unknown);
        phone.settle(300);
        assertFalse(player.isPlaying());

        Phone.server.push("{\"type\":113,\"traceID\":\"\"}");
        phone.settle(2000);
        // A type-113 push starts the player with a data source set.
        assertTrue(player.isPlaying());
        assertNotNull(shadowOf(player).getDataSource());
    }

    @Test
    public void aNotificationCountsAndOpensHome() {
        loginAs("admin");
        events.posted.clear();
        SpUtil.putBoolean("is_open_task_voice", true);
        JPushInterface.deliverNotification(App.getContext(), "{\"type\":16,\"msgData\":\"\"}", false);
        // Runs the tasks the delivery posted to the main looper before checking.
        shadowOf(Looper.getMainLooper()).idle();
        // one more unread at once; Home then asks the server for the count again
        assertTrue(events.posted.toString(), events.posted.contains("read 0 at 3/3"));
        assertTrue(events.posted.contains("voice 7"));
        phone.settle(1500);
        // After the server's reply the count is back to 2.
        assertEquals(2, DataCacheUtil.getInstance().getMessageNum());
        // only types 5 to 19 are messages
        events.posted.clear();
        JPushInterface.deliverNotification(App.getContext(), "{\"type\":3,\"msgData\":\"\"}", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Type 3 is out of range: no count change and nothing posted.
        assertEquals(2, DataCacheUtil.getInstance().getMessageNum());
        assertTrue(events.posted.isEmpty());

        // opened: Home comes back with the message and opens its target, as the message list does
        String customer = "{\"type\":7,\"msgData\":\"{\\\"orderType\\\":2,\\\"orderID\\\":402,\\\"toDetail\\\":1}\"}";
        JPushInterface.deliverNotification(App.getContext(), customer, true);
        shadowOf(Looper.getMainLooper()).idle();
        // peekNextStartedActivity leaves the intent queued; its extra carries the raw notification
        // string.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull(started);
        assertEquals(customer, started.getStringExtra("jpush_message_data"));
        phone.settle(1500);
        Activity top = phone.top();
        assertEquals("CustomerMsgActivity", top.getClass().getSimpleName());
        // orderID 402 becomes customer_id, and the profile opens marked unread.
        assertEquals(402, top.getIntent().getIntExtra("customer_id", 0));
        assertFalse(top.getIntent().getBooleanExtra("message_is_read", true));
        // a message that is no message, or one without a target, leaves Home shown
        JPushInterface.deliverNotification(App.getContext(), "{\"type\":7,\"msgData\":\"3001\"}", true);
        phone.settle(1500);
        assertTrue(phone.top() instanceof HomeActivity);
        // orderType 0 has no target screen.
        JPushInterface.deliverNotification(App.getContext(), "{\"type\":7,\"msgData\":\"{\\\"orderType\\\":0,\\\"orderID\\\":3001}\"}", true);
        phone.settle(1500);
        assertTrue(phone.top() instanceof HomeActivity);
    }
}
