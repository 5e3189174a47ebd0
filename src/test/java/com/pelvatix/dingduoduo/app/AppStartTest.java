/*
 * Boots the real application under Robolectric. It checks that the application is the App class,
 * that App.getContext returns it, and that the first launched screen is the login activity with 登录
 * on screen.
 */
package com.pelvatix.dingduoduo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.dingduoduo.module.login.UserLoginActivity;
import com.pelvatix.test.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static {
        // The shared test server is started once, when the class loads, ahead of every test.
        Phone.startServer();
    }

    @Test
    public void appStartsAndShowsTheLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(RuntimeEnvironment.getApplication(), App.getContext());
        Phone phone = new Phone();
        assertEquals(UserLoginActivity.class, phone.launch().getClass());
        assertTrue(phone.screen(), phone.screen().contains("登录"));
    }
}
