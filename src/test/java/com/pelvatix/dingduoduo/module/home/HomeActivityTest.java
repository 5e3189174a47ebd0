/*
 * Logs in through the Phone helper and checks the home screen: which tabs each account sees,
 * logging out by hand and through an expired-session error, renewal of the auth token and the
 * unread message count. Before each test all login state in Config and DataCacheUtil is cleared;
 * after it, every activity is finished.
 */
package com.pelvatix.dingduoduo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import com.pelvatix.core.domain.exception.RequestFailedException;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.util.LoginUtil;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.login.UserLoginActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimerUtil;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tests: navigate the Home tabs; log out and the forced logout; keep the auth token fresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    static {
        Phone.startServer();
    }

    /**
     * Not final because the tab test replaces it mid-test with a fresh Phone for the second login.
     */
    private Phone phone = new Phone();

    @Before
    public void loggedOut() {
        Config config = Config.getInstance();
        config.setIsLogin(false);
        config.setIsNeedLogin(false);
        config.setCurrentShopUser(null);
        config.setCurrentGroupUser(null);
        config.setShopUserList(null);
        config.setGroupShopUserList(null);
        DataCacheUtil.getInstance().setLoginUserBean(null);
    }

    @After
    public void closeAll() {
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    private HomeActivity loginAs(String user) {
        phone.login(user);
        // Login must leave HomeActivity on top, otherwise the cast throws.
        return (HomeActivity) phone.top();
    }

    @Test
    public void tabsFollowThePermissionsAndSwitch() {
        HomeActivity home = loginAs("admin");
        // The order tab is checked by default, and the grab and market tabs show for this account.
        assertTrue(home.rbOrder.isChecked());
        assertEquals(View.VISIBLE, home.rbGrabOrder.getVisibility());
        assertEquals(View.VISIBLE, home.rbMarket.getVisibility());
        phone.click("排行");
        assertTrue(home.rbRank.isChecked());
        phone.click("管理");
        assertTrue(home.rbManager.isChecked());
        // Tears down and clears login state by hand, then starts a new Phone, so the second
        // account logs in from a clean start within the same test.
        closeAll();

        loggedOut();
        phone = new Phone();
        home = loginAs("admin2");
        // The second account sees neither the grab nor the market tab, but does see the place tab.
        assertEquals(View.GONE, home.rbGrabOrder.getVisibility());
        assertEquals(View.GONE, home.rbMarket.getVisibility());
        assertEquals(View.VISIBLE, ((RadioButton) home.findViewById(R.id.rb_place)).getVisibility());
    }

    @Test
    public void logoutReturnsToTheLoginForm() {
        HomeActivity home = loginAs("admin");
        LoginUtil.logout(home);
        phone.settle(1000);
        assertTrue(phone.top() instanceof UserLoginActivity);
        assertFalse(Config.getInstance().getIsLogin());
        // Logout empties the access token, and the login form keeps the last account filled in.
        assertEquals("", App.getDingduoduoConfig().getAccessToken());
        assertEquals("admin", ((UserLoginActivity) phone.top()).getUserAccount());
    }

    @Test
    public void anInvalidTokenForcesALogout() {
        HomeActivity home = loginAs("admin");
        // The error passed with this message and code must bring up the re-login dialog, and
        // confirming it leads to the login form.
        ErrorUtil.getInstance().handle(home, new RequestFailedException("登录已失效，请重新登录", "0011111100000001"));
        phone.settle(200);
        assertTrue(phone.screen(), phone.screen().contains("请重新登录"));
        phone.click("确定");
        assertTrue(phone.top() instanceof UserLoginActivity);
        assertFalse(Config.getInstance().getIsLogin());
    }

    @Test
    public void theAuthTokenIsRenewed() {
        loginAs("admin");
        String before = App.getDingduoduoConfig().getAuthToken();
        TimerUtil.getInstance().refreshAuthToken();
        phone.settle(1000);
        // A refresh must store a token different from the one the login gave.
        assertNotEquals(before, App.getDingduoduoConfig().getAuthToken());

        // -1 cannot be a real count, so a value left over from an earlier load can't pass the
        // check below.
        DataCacheUtil.getInstance().setMessageNum(-1);
        ((HomeActivity) phone.top()).getPresenter().getMessageNum();
        phone.settle(1000);
        assertEquals(2, DataCacheUtil.getInstance().getMessageNum()); // the seed's unread count
    }
}
