/*
 * Static helpers for the order screens, several of which read cached store and login data from
 * DataCacheUtil. Meal period names prefer the store's own names over the defaults. getPrivatePhone
 * masks a number according to the store's protection mode and the user's group type.
 * refreshShopSetting copies pushed store settings into the cached FrontModel by field name through
 * reflection, and statisticPackageDetailQtyPrice flattens set-meal groups and appends the chosen
 * cooking method to dish names.
 */
package com.pelvatix.dingduoduo.module.order.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.base.ui.util.LoginUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DigitalUtil;
import com.pelvatix.dingduoduo.util.PermissionUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 点餐相关工具：餐段名称、号码保护、门店配置刷新、退出登录、预点菜品整理
 */
public class FoodOrderUtils {

    private static final String[] MEAL_TIME_TYPE_SINGLE = {"", "早", "午", "晚", "夜", "茶"};

    /**
     * 餐段名称：门店自定义的名称优先，没有时用默认名称
     */
    public static String getMealTimeTypeName(int mealTimeTypeID) {
        FrontModel frontModel = DataCacheUtil.getInstance().getFrontModel();
        if (frontModel != null && frontModel.getMealtimeTypes() != null) {
            for (FrontModel.MealtimeType type : frontModel.getMealtimeTypes()) {
                // The first store period with the same ID and a non-empty name wins; when there is
                // no cached model or no match, the default from TimeUtil is used.
                if (type.getMealtimeTypeID() == mealTimeTypeID && !TextUtils.isEmpty(type.getMealTimeTypeName())) {
                    return type.getMealTimeTypeName();
                }
            }
        }
        return TimeUtil.getMealTimeType(mealTimeTypeID);
    }

    /**
     * 日历格子里的单字餐段名：1早 2午 3晚 4夜 5茶
     */
    public static String getMealTimeTypeNameSingle(int mealTimeTypeID) {
        // Index 0 of the array is empty so IDs 1 to 5 index it directly; IDs of 0, below 0, or 6
        // and above give an empty string instead of an out-of-range index.
        return mealTimeTypeID > 0 && mealTimeTypeID < MEAL_TIME_TYPE_SINGLE.length ? MEAL_TIME_TYPE_SINGLE[mealTimeTypeID] : "";
    }

    /**
     * 按门店的号码保护设置和当前用户身份决定号码是否隐藏，规则同打印
     */
    public static String getPrivatePhone(String mobile, int userSeviceID, int orderFollowUser, int orderReceiveUser) {
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        // With no logged-in user or an empty number, the number is returned unchanged, so null
        // stays null.
        if (user == null || TextUtils.isEmpty(mobile)) {
            return mobile;
        }
        int groupType = user.getGroupType();
        // Mode 0 masks unless the user's group type is 1, the user is the order's service staff,
        // or PermissionUtil grants follow/receive permission. Mode 1 masks for every group type
        // except 1. Mode 2 masks only group types 2 to 4 that are none of the service, follow or
        // receive users. Any other mode shows the number.
        switch (user.getIsProtectPhone()) {
            case 0:
                if (groupType != 1 && user.getId() != userSeviceID
                        && !PermissionUtil.isHaveFollowReceptPermission(orderFollowUser, orderReceiveUser)) {
                    return DigitalUtil.phoneHide(mobile);
                }
                break;
            case 1:
                if (groupType != 1) {
                    return DigitalUtil.phoneHide(mobile);
                }
                break;
            case 2:
                if (groupType == 2 || groupType == 3 || groupType == 4) {
                    // Group type 4 is matched by bookPlatUserID instead of id. For group type 3
                    // with id 7 and service ID 7 the number is shown, but for group type 4 with
                    // bookPlatUserID 9 and no follow or receive user 9 it is masked.
                    int id = groupType == 4 ? user.getBookPlatUserID() : user.getId();
                    if (userSeviceID != id && orderFollowUser != id && orderReceiveUser != id) {
                        return DigitalUtil.phoneHide(mobile);
                    }
                }
                break;
        }
        return mobile;
    }

    /**
     * 退出登录并关闭当前界面
     */
    public static void logout(Activity activity) {
        LoginUtil.logout(activity);
        activity.finish();
    }

    /**
     * 门店配置按名称写入缓存的门店信息，同名字段为数字时按数字保存
     */
    public static void refreshShopSetting(List<FrontModel.ShopSettingRecord> shopSetting) {
        FrontModel frontModel = DataCacheUtil.getInstance().getFrontModel();
        if (frontModel == null || shopSetting == null) {
            return;
        }
        for (FrontModel.ShopSettingRecord record : shopSetting) {
            if (record == null || TextUtils.isEmpty(record.getName()) || record.getValue() == null) {
                continue;
            }
            try {
                // A setting name must equal a field declared in FrontModel itself, since
                // getDeclaredField ignores inherited fields; names with no such field are skipped
                // by the catch.
                Field field = FrontModel.class.getDeclaredField(record.getName());
                field.setAccessible(true);
                // Only int and String fields are written. An int value is trimmed first, and a
                // non-numeric one such as "abc" leaves the field as it was; a String value is
                // stored untrimmed.
                if (field.getType() == int.class) {
                    field.setInt(frontModel, Integer.parseInt(record.getValue().trim()));
                } else if (field.getType() == String.class) {
                    field.set(frontModel, record.getValue());
                }
            } catch (NoSuchFieldException | IllegalAccessException | NumberFormatException e) {
                // 缓存里没有的配置项不处理
            }
        }
    }

    /**
     * 套餐把各分组的菜品汇总成明细列表，需要时菜名带上做法（去掉###后的加价说明）
     */
    public static ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> statisticPackageDetailQtyPrice(
            ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> data, int showCookingMethod) {
        // The same item objects are modified in place and added to a new list; null data gives an
        // empty list.
        ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel item : data) {
            int isSetFood = item.getIsSetFood();
            // For isSetFood 1, 2 or 3, the items of each group are joined in group order into a
            // new detail list that replaces the old one; a group with null items adds nothing.
            if (isSetFood == 1 || isSetFood == 2 || isSetFood == 3) {
                List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> details = new ArrayList<>();
                if (item.getSetFoodList() != null) {
                    for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel group : item.getSetFoodList()) {
                        if (group.getItems() != null) {
                            details.addAll(group.getItems());
                        }
                    }
                }
                item.setDishesPackageDetailList(details);
            }
            String method = item.getSelectedMakingMethod();
            if (showCookingMethod == 1 && !TextUtils.isEmpty(method)) {
                // Only the text before the first "###" is kept, so "Spicy###+2" gives the suffix
                // "(Spicy)"; the endsWith check stops a second call from appending it twice.
                String suffix = "(" + method.split("###")[0] + ")";
                if (item.getMenuItemName() != null && !item.getMenuItemName().endsWith(suffix)) {
                    item.setMenuItemName(item.getMenuItemName() + suffix);
                }
            }
            result.add(item);
        }
        return result;
    }
}
