/*
 * Sets up a logged-in user with id 9 in the DataCacheUtil singleton and checks PermissionUtil's
 * answers. These cover tables, follow and reception rights, the create-order right and Android
 * runtime permissions. login() replaces both the user and the FrontModel that holds shop settings,
 * so each call starts without settings. forgetShop() clears both after every test so that no other
 * test sees them.
 */
package com.pelvatix.dingduoduo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.mine.MyOrderDayReportOrderListModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** Who may see a guest's phone number: table rights, follow/reception rights and shop settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    /**
     * manageAllDesk 1 grants every table; otherwise only the listed table names count. Returning
     * the user lets a test change its module permission afterwards.
     */
    private static PersonalMsgModel.LoginUserBean login(int manageAllDesk, String... tables) {
        PersonalMsgModel.LoginUserBean user = new PersonalMsgModel.LoginUserBean();
        user.setId(9);
        user.setManageAllDesk(manageAllDesk);
        user.setTableNames(Arrays.asList(tables));
        user.setModulePermission(new PersonalMsgModel.ModulePermission());
        DataCacheUtil.getInstance().setLoginUserBean(user);
        DataCacheUtil.getInstance().setFrontModel(new FrontModel());
        return user;
    }

    @After
    public void forgetShop() {
        DataCacheUtil.getInstance().setFrontModel(null);
        DataCacheUtil.getInstance().setLoginUserBean(null);
    }

    @Test
    public void tableRightsCoverManagedTablesOrAll() {
        login(0, "A01", "A02");
        // One shared table is enough: A02 matches even though B1 does not.
        assertTrue(PermissionUtil.isHaveTablePermission(Arrays.asList("B1", "A02")));
        assertFalse(PermissionUtil.isHaveTablePermission(Collections.singletonList("B1")));
        // A null list is refused.
        assertFalse(PermissionUtil.isHaveTablePermission(null));
        MyOrderDayReportOrderListModel.DayReportOrderModel row = new MyOrderDayReportOrderListModel.DayReportOrderModel();
        row.setTableName("A01");
        // The manage variant matches on the row's table name, A01 here.
        assertTrue(PermissionUtil.isHaveTablePermissionManage(Collections.singletonList(row)));
        assertFalse(PermissionUtil.isHaveTablePermissionManage(null));
        // There are no table names, but manageAllDesk 1 still grants B1.
        login(1);
        assertTrue(PermissionUtil.isHaveTablePermission(Collections.singletonList("B1")));
    }

    @Test
    public void followAndReceptionRightsYieldToShopSettings() {
        login(0);
        // Either id equal to the user's 9 grants the right; 7 and 8 do not.
        assertTrue(PermissionUtil.isHaveFollowReceptPermission(9, 0));
        assertTrue(PermissionUtil.isHaveFollowReceptPermission(0, 9));
        assertFalse(PermissionUtil.isHaveFollowReceptPermission(7, 8));
        FrontModel.ShopSettingRecord setting = new FrontModel.ShopSettingRecord();
        setting.setName("notAllowFollowUser");
        setting.setValue("1");
        // getFrontModel() returns the model that login() stored, so this setting applies from here
        // on.
        DataCacheUtil.getInstance().getFrontModel().setShopSetting(Collections.singletonList(setting));
        // With notAllowFollowUser set to 1, a match on the first id no longer counts, while a
        // match on the second still does.
        assertFalse(PermissionUtil.isHaveFollowReceptPermission(9, 0));
        assertTrue(PermissionUtil.isHaveFollowReceptPermission(0, 9));
    }

    @Test
    public void createOrderRightAndRuntimePermissions() {
        PersonalMsgModel.LoginUserBean user = login(0);
        // A fresh ModulePermission carries no create-order right; setting it to 1 grants the
        // right.
        assertFalse(PermissionUtil.isHaveCreateOrderPermission());
        user.getModulePermission().setPermissCreateOrder(1);
        assertTrue(PermissionUtil.isHaveCreateOrderPermission());

        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's shadow application decides the runtime permission answers.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtil.checkPermission(app, Manifest.permission.CALL_PHONE));
        // checkPermissions returns only the denied permissions.
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA),
                PermissionUtil.checkPermissions(app, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA}));
    }
}
