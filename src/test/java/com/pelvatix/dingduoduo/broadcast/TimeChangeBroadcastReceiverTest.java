/*
 * Logs in on the test server, sends the system time-changed broadcast and checks the clock offset
 * stored in the front model. One test expects the offset to be taken again from the server's time.
 * The other blanks the server's stored time and expects the offset to be untouched, then restores
 * the stored answer.
 */
package com.pelvatix.dingduoduo.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.test.Phone;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Re-syncing the server time after the device clock changes. */
@RunWith(RobolectricTestRunner.class)
public class TimeChangeBroadcastReceiverTest {
    static {
        // Started once, when the class loads; every Phone in these tests talks to this server.
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @Before
    public void login() {
        // Resets the login state and the cached user so phone.login starts from a logged-out app
        // each time.
        Config.getInstance().setIsLogin(false);
        Config.getInstance().setIsNeedLogin(false);
        Config.getInstance().setCurrentShopUser(null);
        DataCacheUtil.getInstance().setLoginUserBean(null);
        phone.login("admin");
    }

    @After
    public void closeAll() {
        // Finishes the top activity and settles, repeating until none is left, so the next test
        // starts with no screens.
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    private JsonObject systemTime() {
        // Reaches by reflection into the server's stored answer for getSystemTime with argument
        // "101". The object returned is edited in place by the test.
        Object seeds = ReflectionHelpers.getField(Phone.server, "seeds");
        return ReflectionHelpers.<JsonObject>callInstanceMethod(seeds, "stored",
                ClassParameter.from(String.class, "getSystemTime"), ClassParameter.from(String.class, "101")).getAsJsonObject("data");
    }

    @Test
    public void aClockChangeTakesTheServerTimeAgain() throws Exception {
        // One hour ahead, in milliseconds, so a recomputed offset is easy to tell from the old
        // one.
        DataCacheUtil.getInstance().getFrontModel().setDifferentTime(3600000L);
        App.getContext().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        phone.settle(1500);
        // the stand-in's clock is this machine's: the offset is (about) none again
        long difference = DataCacheUtil.getInstance().getFrontModel().getDifferentTime();
        // The server's time comes from the same machine, so a freshly taken offset is under two
        // seconds.
        assertTrue("offset " + difference, Math.abs(difference) < 2000L);
    }

    @Test
    public void anAnswerWithoutTimeChangesNothing() {
        JsonObject data = systemTime();
        String now = data.get("nowDate").getAsString();
        // An empty nowDate makes the answer carry no usable time.
        data.addProperty("nowDate", "");
        try {
            DataCacheUtil.getInstance().getFrontModel().setDifferentTime(3600000L);
            App.getContext().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
            phone.settle(1500);
            assertEquals(3600000L, DataCacheUtil.getInstance().getFrontModel().getDifferentTime());
        } finally {
            // Restores the stored time even when the assert fails, since the server's state
            // outlives this test.
            data.addProperty("nowDate", now);
        }
    }
}
