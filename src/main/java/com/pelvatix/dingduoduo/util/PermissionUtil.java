package com.pelvatix.dingduoduo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.mine.MyOrderDayReportOrderListModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Android runtime permissions, and the user's rights that decide whether a guest's phone number
 * may be shown: rights on the order's tables, being its follow or reception user, and the right
 * to create orders.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permissions not granted yet; empty when all are granted. */
    public static List<String> checkPermissions(Context context, String[] permissions) {
        List<String> lacking = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                lacking.add(permission);
            }
        }
        return lacking;
    }

    /** Opens the system page of this app's settings. */
    public static void goToSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }

    /** Asks for the right to draw over other apps (for the caller window), if it is not granted yet. */
    public static void requestAlertWindowPermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), requestCode);
        }
    }

    /** True when the user manages all tables or at least one of the named tables. */
    public static boolean isHaveTablePermission(List<String> tableNames) {
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        if (user == null) {
            return false;
        }
        if (user.getManageAllDesk() == 1) {
            return true;
        }
        List<String> managed = user.getTableNames();
        if (managed == null || tableNames == null) {
            return false;
        }
        for (String name : tableNames) {
            if (managed.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** Table rights for one order of the day report, given as its table rows; false for none. */
    public static boolean isHaveTablePermissionManage(List<MyOrderDayReportOrderListModel.DayReportOrderModel> orderTables) {
        if (orderTables == null) {
            return false;
        }
        List<String> names = new ArrayList<>();
        for (MyOrderDayReportOrderListModel.DayReportOrderModel model : orderTables) {
            names.add(model.getTableName());
        }
        return isHaveTablePermission(names);
    }

    /**
     * True when the user follows or receives the order, unless the shop settings
     * "notAllowFollowUser" / "notAllowReceiveUser" (value 1) take that right away.
     */
    public static boolean isHaveFollowReceptPermission(int orderFollowUser, int orderReceiveUser) {
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        if (user == null) {
            return false;
        }
        return (orderFollowUser == user.getId() && !isShopSettingOn("notAllowFollowUser"))
                || (orderReceiveUser == user.getId() && !isShopSettingOn("notAllowReceiveUser"));
    }

    private static boolean isShopSettingOn(String name) {
        FrontModel front = DataCacheUtil.getInstance().getFrontModel();
        if (front == null || front.getShopSetting() == null) {
            return false;
        }
        for (FrontModel.ShopSettingRecord record : front.getShopSetting()) {
            if (name.equals(record.getName())) {
                return "1".equals(record.getValue() == null ? null : record.getValue().trim());
            }
        }
        return false;
    }

    public static boolean isHaveCreateOrderPermission() {
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        return user != null && user.getModulePermission() != null
                && user.getModulePermission().getPermissCreateOrder() == 1;
    }
}
