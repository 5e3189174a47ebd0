/*
 * Drives the login screen end to end through Phone against the server started once per class, and
 * checks both the screen and what login leaves in the Config and DataCacheUtil singletons. Each
 * test starts from the logged-out state set in loggedOut and ends with every open activity
 * finished in closeAll. The restart tests finish everything partway through, replace the Phone and
 * launch again, so Home meets the account the first login saved.
 */
package com.pelvatix.dingduoduo.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.LoginUtil;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.home.HomeActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;

/** Tests: log in with a shop or a group account; log in again when Home opens after a restart; retry after a network error. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    static {
        // Runs when the class loads, so the server is up before the field initialiser below
        // creates the first Phone and before any test launches the app.
        Phone.startServer();
    }

    /**
     * Not final: the restart tests replace it with a new Phone after finishing every activity of
     * the first one.
     */
    private Phone phone = new Phone();

    /** Statics outlive a test: start every test logged out, with no saved account. */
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
        // Finishes the top activity until none is left; settling after each finish lets the one
        // below come to the top before the loop checks again. Also called inside a test to end a
        // first session.
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    /**
     * Fills group, account and password by view id, taps login, then settles 2000 ms so the login
     * request and any screen change are done before the caller asserts.
     */
    private void login(String group, String user, String password) {
        phone.type("et_company", group);
        phone.type("et_account", user);
        phone.type("et_password", password);
        phone.click("btn_login");
        phone.settle(2000);
    }

    @Test
    public void shopAccountReachesHome() {
        phone.launch();
        login("dd", "admin", "123456");
        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(Config.getInstance().getIsLogin());
        // For account admin of group dd the login yields shop 101 and exactly one saved shop user.
        assertEquals(101, DataCacheUtil.getInstance().getLoginUserBean().getShopID());
        assertEquals("admin", Config.getInstance().getCurrentShopUser().getUserAccount());
        assertEquals(1, Config.getInstance().getShopUserList().size());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        phone.launch();
        login("dd", "admin", "654321");
        assertTrue(phone.top() instanceof UserLoginActivity);
        assertTrue(phone.screen(), phone.screen().contains("密码错误"));
        assertFalse(Config.getInstance().getIsLogin());
    }

    @Test
    public void anEmptyFieldIsRefused() {
        phone.launch();
        // The empty group field is refused with its own toast; the second attempt fills it and
        // leaves only the password empty, so the toast changes and nothing logs in.
        login("", "admin", "123456");
        assertEquals("请输入企业账号", ShadowToast.getTextOfLatestToast());
        login("dd", "admin", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof UserLoginActivity);
        assertFalse(Config.getInstance().getIsLogin());
    }

    @Test
    public void groupAccountLandsOnItsFirstShop() {
        phone.launch();
        // Ticking the group box turns the same three fields into a group login, which fills the
        // group user and the group's shop list.
        phone.click("cb_group_login");
        login("dd", "boss", "123456");
        assertTrue(phone.top() instanceof HomeActivity);
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        assertEquals(9001, user.getGroupUserID());
        // A group user lands on a shop of its group: group user 9001, shop 101, out of two shops
        // in the list.
        assertEquals(101, user.getShopID());
        assertEquals(2, Config.getInstance().getGroupShopUserList().size());
        assertEquals("boss", Config.getInstance().getCurrentGroupUser().getUserAccount());
    }

    @Test
    public void aGroupWithoutShopsHasNoPermission() {
        phone.launch();
        phone.click("cb_group_login");
        // Group xin has no shops, so login stops on the login screen with the no-permission toast.
        login("xin", "boss", "123456");
        assertTrue(phone.top() instanceof UserLoginActivity);
        assertEquals("该账号没有使用权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeLogsInAgainAfterARestart() {
        phone.launch();
        login("dd", "admin", "123456");
        closeAll();
        // Drops the cached login user but keeps the saved Config account; Home must log in again
        // to fill the cache.
        DataCacheUtil.getInstance().setLoginUserBean(null);

        phone = new Phone();
        phone.launch();
        phone.settle(2000);
        assertTrue(phone.top() instanceof HomeActivity);
        assertFalse(Config.getInstance().getIsNeedLogin());
        assertEquals(101, DataCacheUtil.getInstance().getLoginUserBean().getShopID());
    }

    @Test
    public void aFailedAutomaticLoginGoesBackToTheLoginScreen() {
        phone.launch();
        login("dd", "admin", "123456");
        closeAll();
        // Alters the saved password, so the automatic login on the next launch is refused.
        Config.getInstance().getCurrentShopUser().setPassword("654321");

        phone = new Phone();
        phone.launch();
        phone.settle(2000);
        assertTrue(phone.top() instanceof UserLoginActivity);
        assertEquals("密码错误", errorDialogText());
    }

    /** The error dialog the login screen opens while it is created (before its own window). */
    private static String errorDialogText() {
        // Robolectric records the newest dialog; it must still be showing before its content text
        // is read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void retryAfterANetworkErrorLogsIn() {
        phone.launch();
        login("dd", "admin", "123456");
        closeAll();

        // Reports a connection failure with no activity open; this alone brings up the login
        // screen, prefilled with the account and showing the network error dialog.
        LoginUtil.loginBack(RuntimeEnvironment.getApplication(), new ConnectException("connect failed"));
        phone = new Phone();
        phone.settle(1000);
        assertTrue(phone.top() instanceof UserLoginActivity);
        assertEquals("admin", ((UserLoginActivity) phone.top()).getUserAccount());
        assertEquals("网络连接异常，请检查网络后重试", errorDialogText());
        // Confirming the dialog retries with the prefilled account and reaches Home.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        phone.settle(2000);
        assertTrue(phone.top() instanceof HomeActivity);
    }
}
