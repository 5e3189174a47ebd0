/*
 * Holds the saved settings in one lazily created instance. getInstance reads the JSON stored under
 * KEY through SpUtil, or makes a new object with the field defaults when that read yields null.
 * Each setter changes one field and then writes the whole object back. The shop-account setters
 * also update two saved account lists through putCurrent, which merges entries by account identity
 * and flags only the given user as logged in. The list getters return the live lists, so edits
 * made to them are stored only when a later setter saves.
 */
package com.pelvatix.dingduoduo.common;

import com.pelvatix.data.model.login.ShopUserModel;
import com.pelvatix.dingduoduo.module.printer.PrinterConfigModel;
import com.pelvatix.dingduoduo.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings kept across launches: login state, saved shop accounts, printer, display mode, share
 * text and the e-screen settings. The whole object is stored as JSON through SpUtil; every setter
 * saves it.
 */
public class Config {
    /**
     * The stored JSON lives under this key; a different key would not find settings saved under
     * this one.
     */
    private static final String KEY = "com.pelvatix.dingduoduo.config";
    /**
     * Created once; getInstance is synchronized, so two threads cannot both create it.
     */
    private static Config sInstance;

    private boolean isLogin;
    private boolean isNeedLogin;
    private ShopUserModel currentShopUser;
    private ShopUserModel currentGroupUser;
    private List<ShopUserModel> shopUserList = new ArrayList<>();
    private List<ShopUserModel> groupShopUserList = new ArrayList<>();
    private String phoneJoinedActivity;
    private PrinterConfigModel printerConfigModel;
    private int showMode;
    private String miniProgramStoresShareMarketingContent;

    private int eScreenTableId;
    private int eScreenType;
    private int eScreenStyle;
    /**
     * These initial values are the defaults of a Config created when nothing is stored.
     */
    private int eScreenCallServiceDuration = 5;
    private int eScreenRefreshDuration = 5;
    private int eScreenImageVideoFrom;
    private int eScreenReserveFeelTime;
    private int eScreenShowCallService = 1;
    private int eScreenShowPrivateImage = 1;
    private int eScreenShowPrivateVideo = 1;
    private int eScreenShowPrivateWelcome = 1;
    private int eScreenShowReverseMsg = 1;
    private int eScreenShowTableName;
    private int eScreenShowSelfService = 1;
    private int eScreenEtagShowDesc = 1;
    private String eScreenEtagLogo = "";
    private String eScreenEtagNameColor = "#333333";
    private String eScreenEtagPriceColor = "#FF6A3D";
    private String eScreenDishes = "";

    private Config() {
    }

    public static synchronized Config getInstance() {
        if (sInstance == null) {
            // A null result leads to a new Config with the field defaults.
            sInstance = SpUtil.getObject(KEY, Config.class);
            if (sInstance == null) {
                sInstance = new Config();
            }
        }
        return sInstance;
    }

    private void save() {
        // Writes the whole object, not just the field that changed.
        SpUtil.putObject(KEY, this);
    }

    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
        save();
    }

    public boolean getIsNeedLogin() {
        return isNeedLogin;
    }

    public void setIsNeedLogin(boolean isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
        save();
    }

    public ShopUserModel getCurrentShopUser() {
        return currentShopUser;
    }

    /** Makes the shop account current and keeps it in the saved shop accounts (null clears it). */
    public void setCurrentShopUser(ShopUserModel user) {
        currentShopUser = user;
        // With null, putCurrent returns at once, so the saved list and its logged-in flags stay as
        // they were.
        putCurrent(shopUserList, user);
        save();
    }

    /** Makes the group's shop account current and marks it in the group's saved shop accounts. */
    public void setCurrentGroupShopUser(ShopUserModel user) {
        // This writes the same currentShopUser field as setCurrentShopUser; the two differ only in
        // which list they update.
        currentShopUser = user;
        putCurrent(groupShopUserList, user);
        save();
    }

    public ShopUserModel getCurrentGroupUser() {
        return currentGroupUser;
    }

    public void setCurrentGroupUser(ShopUserModel user) {
        currentGroupUser = user;
        save();
    }

    public List<ShopUserModel> getShopUserList() {
        return shopUserList;
    }

    public void setShopUserList(List<ShopUserModel> list) {
        // A null list becomes an empty one, so putCurrent and callers can iterate it without
        // checking for null.
        shopUserList = list == null ? new ArrayList<>() : list;
        save();
    }

    public List<ShopUserModel> getGroupShopUserList() {
        return groupShopUserList;
    }

    public void setGroupShopUserList(List<ShopUserModel> list) {
        groupShopUserList = list == null ? new ArrayList<>() : list;
        save();
    }

    /**
     * Replaces the list's entry for the same account with the user (keeping its use time), or adds
     * it stamped with the current time, and marks only that entry as the one logged in.
     */
    private static void putCurrent(List<ShopUserModel> list, ShopUserModel user) {
        if (user == null) {
            return;
        }
        boolean found = false;
        // Each non-matching entry loses its logged-in flag, so after the call only the given user
        // is flagged.
        for (int i = 0; i < list.size(); i++) {
            ShopUserModel item = list.get(i);
            if (isSameAccount(item, user)) {
                // Keeps the stored entry's use time and index while taking the new object's other
                // data. Example: an entry with use time T is replaced by a fresh login object,
                // which keeps T.
                user.setUseTime(item.getUseTime());
                list.set(i, user);
                found = true;
            } else {
                item.setCurrentLogining(false);
            }
        }
        if (!found) {
            // A new account goes at the end, stamped with the current time in milliseconds.
            user.setUseTime(System.currentTimeMillis());
            list.add(user);
        }
        user.setCurrentLogining(true);
    }

    private static boolean isSameAccount(ShopUserModel a, ShopUserModel b) {
        // Ids are compared only when both are non-zero; otherwise the group account and user
        // account decide. Example: ids 0 and 42 with equal account strings count as the same
        // account.
        if (a.getAccountID() != 0 && b.getAccountID() != 0) {
            return a.getAccountID() == b.getAccountID();
        }
        return equal(a.getGroupAccount(), b.getGroupAccount()) && equal(a.getUserAccount(), b.getUserAccount());
    }

    private static boolean equal(String a, String b) {
        // Two nulls count as equal; one null and one non-null do not.
        return a == null ? b == null : a.equals(b);
    }

    public void setPhoneJoinedActivity(String phoneJoinedActivity) {
        this.phoneJoinedActivity = phoneJoinedActivity;
        save();
    }

    public PrinterConfigModel getPrinterConfigModel() {
        return printerConfigModel;
    }

    public void setPrinterConfigModel(PrinterConfigModel printerConfigModel) {
        this.printerConfigModel = printerConfigModel;
        save();
    }

    /** Order tab display: 1 booking mode, otherwise calendar mode. */
    public int getShowMode() {
        return showMode;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
        save();
    }

    public String getMiniProgramStoresShareMarketingContent() {
        return miniProgramStoresShareMarketingContent;
    }

    public void setMiniProgramStoresShareMarketingContent(String content) {
        this.miniProgramStoresShareMarketingContent = content;
        save();
    }

    public int getEScreenTableId() { return eScreenTableId; }
    /** 0 e-door screen, 1 electronic price tag. */
    public int getEScreenType() { return eScreenType; }
    public int getEScreenStyle() { return eScreenStyle; }
    /** Minutes between two calls for service. */
    public int getEScreenCallServiceDuration() { return eScreenCallServiceDuration; }
    /** Minutes between two refreshes. */
    public int getEScreenRefreshDuration() { return eScreenRefreshDuration; }
    public int getEScreenImageVideoFrom() { return eScreenImageVideoFrom; }
    public int getEScreenReserveFeelTime() { return eScreenReserveFeelTime; }
    public int getEScreenShowCallService() { return eScreenShowCallService; }
    public int getEScreenShowPrivateImage() { return eScreenShowPrivateImage; }
    public int getEScreenShowPrivateVideo() { return eScreenShowPrivateVideo; }
    public int getEScreenShowPrivateWelcome() { return eScreenShowPrivateWelcome; }
    public int getEScreenShowReverseMsg() { return eScreenShowReverseMsg; }
    public int getEScreenShowTableName() { return eScreenShowTableName; }
    public int getEScreenShowSelfService() { return eScreenShowSelfService; }
    public int getEScreenEtagShowDesc() { return eScreenEtagShowDesc; }
    public String getEScreenEtagLogo() { return eScreenEtagLogo; }
    public String getEScreenEtagNameColor() { return eScreenEtagNameColor; }
    public String getEScreenEtagPriceColor() { return eScreenEtagPriceColor; }
    /** The price tag's dishes as a JSON array; "" for none. */
    public String getEScreenDishes() { return eScreenDishes; }
    /**
     * Each one-line setter also saves the whole object, so setting several e-screen values writes
     * the JSON once per call.
     */
    public void setEScreenTableId(int eScreenTableId) { this.eScreenTableId = eScreenTableId; save(); }
    public void setEScreenType(int eScreenType) { this.eScreenType = eScreenType; save(); }
    public void setEScreenStyle(int eScreenStyle) { this.eScreenStyle = eScreenStyle; save(); }
    public void setEScreenCallServiceDuration(int eScreenCallServiceDuration) { this.eScreenCallServiceDuration = eScreenCallServiceDuration; save(); }
    public void setEScreenRefreshDuration(int eScreenRefreshDuration) { this.eScreenRefreshDuration = eScreenRefreshDuration; save(); }
    public void setEScreenImageVideoFrom(int eScreenImageVideoFrom) { this.eScreenImageVideoFrom = eScreenImageVideoFrom; save(); }
    public void setEScreenReserveFeelTime(int eScreenReserveFeelTime) { this.eScreenReserveFeelTime = eScreenReserveFeelTime; save(); }
    public void setEScreenShowCallService(int eScreenShowCallService) { this.eScreenShowCallService = eScreenShowCallService; save(); }
    public void setEScreenShowPrivateImage(int eScreenShowPrivateImage) { this.eScreenShowPrivateImage = eScreenShowPrivateImage; save(); }
    public void setEScreenShowPrivateVideo(int eScreenShowPrivateVideo) { this.eScreenShowPrivateVideo = eScreenShowPrivateVideo; save(); }
    public void setEScreenShowPrivateWelcome(int eScreenShowPrivateWelcome) { this.eScreenShowPrivateWelcome = eScreenShowPrivateWelcome; save(); }
    public void setEScreenShowReverseMsg(int eScreenShowReverseMsg) { this.eScreenShowReverseMsg = eScreenShowReverseMsg; save(); }
    public void setEScreenShowTableName(int eScreenShowTableName) { this.eScreenShowTableName = eScreenShowTableName; save(); }
    public void setEScreenShowSelfService(int eScreenShowSelfService) { this.eScreenShowSelfService = eScreenShowSelfService; save(); }
    public void setEScreenEtagShowDesc(int eScreenEtagShowDesc) { this.eScreenEtagShowDesc = eScreenEtagShowDesc; save(); }
    public void setEScreenEtagLogo(String eScreenEtagLogo) { this.eScreenEtagLogo = eScreenEtagLogo; save(); }
    public void setEScreenEtagNameColor(String eScreenEtagNameColor) { this.eScreenEtagNameColor = eScreenEtagNameColor; save(); }
    public void setEScreenEtagPriceColor(String eScreenEtagPriceColor) { this.eScreenEtagPriceColor = eScreenEtagPriceColor; save(); }
    public void setEScreenDishes(String eScreenDishes) { this.eScreenDishes = eScreenDishes; save(); }
}
