/*
 * Exercises the list of saved shop accounts: logging in through the form, adding a second account
 * from the list, and switching between saved accounts. It checks which shop ends up loaded and
 * whether Home's tabs follow that shop. Each test starts from cleared login state, launches the
 * app and logs in itself; afterwards every activity is finished.
 */
package com.pelvatix.dingduoduo.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelvatix.data.model.login.ShopUserModel;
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

/** Tests: add a shop account and leave the shop list; switch to another saved shop account. */
@RunWith(RobolectricTestRunner.class)
public class ShopListActivityTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();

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

    /**
     * Fills the login form with the given account and a fixed company and password, then waits
     * 2000 ms for the login to finish.
     */
    private void login(String user) {
        phone.type("et_company", "dd");
        phone.type("et_account", user);
        phone.type("et_password", "123456");
        phone.click("btn_login");
        phone.settle(2000);
    }

    /** Saved accounts admin2 (older) and admin (current), then the shop list opened from Home as the order tab does. */
    private void openShopListWithTwoAccounts() {
        // Logging in as admin2, logging out and then logging in as admin leaves both accounts
        // saved, with admin current.
        phone.launch();
        login("admin2");
        LoginUtil.logout(phone.top());
        phone.settle(1000);
        login("admin");
        // Tapping the shop name opens the shop list.
        phone.click("tv_shop_name");
        assertTrue(phone.top() instanceof ShopListActivity);
        // The header shows how many accounts are saved.
        assertTrue(phone.screen(), phone.screen().contains("我的门店(2)"));
    }

    @Test
    public void addedAccountIsListedAndHomeFollowsIt() {
        phone.launch();
        login("admin");
        phone.click("tv_shop_name");
        phone.click("添加门店");
        assertTrue(phone.top() instanceof AddShopUserActivity);
        phone.type("et_company", "dd");
        phone.type("et_account", "admin2");
        phone.type("et_password", "123456");
        phone.click("btn_login");
        phone.settle(2000);
        assertTrue(phone.top() instanceof ShopListActivity);
        assertTrue(phone.screen(), phone.screen().contains("我的门店(2)"));
        // Adding an account also logs into it: 102 is the shop id that admin2's login loads, as
        // the switch test also shows.
        assertEquals(102, DataCacheUtil.getInstance().getLoginUserBean().getShopID());

        // Back to Home, where the grab tab is hidden for admin2's shop.
        phone.click("tv_left");
        assertTrue(phone.top() instanceof HomeActivity);
        assertEquals(View.GONE, phone.top().findViewById(R.id.rb_grab_order).getVisibility());
    }

    @Test
    public void switchingLogsInToTheTappedAccount() {
        openShopListWithTwoAccounts();
        // Row index 1 is the second row, admin2's; tapping it logs in to that account.
        phone.row("rv_shop_list", 1);
        phone.settle(2000);
        assertEquals(102, DataCacheUtil.getInstance().getLoginUserBean().getShopID());
        assertEquals("admin2", Config.getInstance().getCurrentShopUser().getUserAccount());

        phone.click("tv_left");
        assertTrue(phone.top() instanceof HomeActivity);
        assertEquals(View.GONE, phone.top().findViewById(R.id.rb_grab_order).getVisibility());
    }

    @Test
    public void aFailedSwitchOpensTheAddScreenFilledIn() {
        openShopListWithTwoAccounts();
        // Changes admin2's saved password so the switch login fails; the test relies on this edit
        // reaching the list the switch reads.
        for (ShopUserModel user : Config.getInstance().getShopUserList()) {
            if ("admin2".equals(user.getUserAccount())) {
                user.setPassword("654321");
            }
        }
        phone.row("rv_shop_list", 1);
        phone.settle(2000);
        // A failed switch opens the add screen, filled with the account and the password it tried.
        assertTrue(phone.top() instanceof AddShopUserActivity);
        assertEquals("admin2", ((AddShopUserActivity) phone.top()).getUserAccount());
        assertEquals("654321", ((AddShopUserActivity) phone.top()).getPassword());
    }
}
