/*
 * Collects device and app details for the network layer and performs a few system actions.
 * getDeviceId hashes the Wi-Fi MAC with Md5Util into a 12-character id. On API level M and later
 * it reads the MAC from the wlan0 interface, and on earlier levels from WifiManager. Without a MAC
 * it falls back to a random string kept in the device_info preferences. getDeviceKey and
 * buildDeviceHeader both reuse that id. The other static methods read display metrics, Build
 * fields and package info, and reach the keyguard and clipboard services through App.getContext().
 */
package com.pelvatix.dingduoduo.util;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.pelvatix.core.domain.misc.Md5Util;
import com.pelvatix.data.net.DeviceHeader;
import com.pelvatix.dingduoduo.app.App;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class DeviceInfoUtil {
    private final static String LOG_TAG = "DeviceInfoUtil";
    /**
     * Length of both the kept MAC hash suffix and the stored random fallback.
     */
    private static final int DEVICE_ID_LENGTH = 12;
    private static final String PREFS_NAME = "device_info";
    private static final String PREF_RANDOM_DEVICE_ID = "random_device_id";
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static int getAppVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        // On NameNotFoundException the stack trace is printed and -1 is returned.
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getAppVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        // On NameNotFoundException the stack trace is printed and "Unknown" is returned.
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "Unknown";
    }

    /**
     * 获取设备标识：取 MAC 地址 MD5 的后 12 位，取不到 MAC 时使用随机字符串
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceId;
        // API level M and later reads the network interface directly; older levels ask
        // WifiManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceId = getMacAddressAndroidM();
        } else {
            deviceId = getMacAddress();
        }

        // Without a MAC a random string is produced once and stored, so later calls and headers
        // reuse it.
        if (TextUtils.isEmpty(deviceId)) {
            SharedPreferences prefs = App.getContext().getApplicationContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            deviceId = prefs.getString(PREF_RANDOM_DEVICE_ID, null);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getRandomString(DEVICE_ID_LENGTH);
                prefs.edit().putString(PREF_RANDOM_DEVICE_ID, deviceId).apply();
            }
        } else {
            // Only the last 12 characters are kept when the digest is longer; a 32-character hex
            // digest keeps its final 12.
            String deviceKey = Md5Util.getMD5(deviceId);
            if (deviceKey.length() > DEVICE_ID_LENGTH) {
                deviceKey = deviceKey.substring(deviceKey.length() - DEVICE_ID_LENGTH, deviceKey.length());
            }
            deviceId = deviceKey;
        }
        return deviceId;
    }

    @SuppressLint("HardwareIds")
    private static String getMacAddress() {
        WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String mac =  wifiInfo.getMacAddress();
        // Separators are stripped, so "a1:b2" becomes "a1b2"; a null or empty MAC gives "".
        return TextUtils.isEmpty(mac) ? "" : mac.replaceAll("[^A-Za-z0-9]", "");
    }

    private static String getMacAddressAndroidM() {
        String macAddress = "";
        try {
            List<NetworkInterface> nifList = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : nifList) {
                // Only the interface named wlan0, in any letter case, is read.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 interface with no hardware address returns "" at once.
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits, so six bytes give 12 characters
                    // with no separators.
                    res1.append(String.format("%02X", b));
                }

                return res1.toString();
            }
        } catch (Exception ignored) {}

        // Reached when no interface is named wlan0 or any exception is thrown while listing
        // interfaces; both give the empty string.
        return macAddress;
    }

    public static String getDeviceKey(Context context) {
        String deviceKey = getDeviceId(context);
        // Falls back to 8 random characters when getDeviceId returns an empty value.
        if (TextUtils.isEmpty(deviceKey)) {
            deviceKey = getRandomString(8);
        }
        return deviceKey;
    }

    private static String getRandomString(int length) {
        String key = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // Each character is drawn uniformly from the 62 letters and digits above, using
        // java.util.Random.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(key.length());
            sb.append(key.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 根据设备信息生成DeviceHeader
     */
    public static DeviceHeader buildDeviceHeader(Context context) {
        DeviceHeader.Builder builder = new DeviceHeader.Builder();

        // screen is "density,width,height", for example "3.0,1080,1920". uid comes from
        // getDeviceId and follows its stored random fallback.
        return builder.uid(DeviceInfoUtil.getDeviceId(context))
                .version(DeviceInfoUtil.getAppVersionName(context))
                .platform("android")
                .sdk(DeviceInfoUtil.getRelease())
                .screen(DeviceInfoUtil.getDensity(context)
                        + "," + DeviceInfoUtil.getScreenWidth(context)
                        + "," + DeviceInfoUtil.getScreenHeight(context))
                .device(DeviceInfoUtil.getDeviceName())
                .build();
    }

    public static String getNewUUID() {
        // Returns 32 hex characters with the dashes removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean isLocked(){
        KeyguardManager mKeyguardManager = (KeyguardManager) App.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        // True while KeyguardManager reports that input is restricted by the keyguard.
        return mKeyguardManager.inKeyguardRestrictedInputMode();
    }

    /**
     * 解锁
     */
    public static void unlock(){
        KeyguardManager mKeyguardManager = (KeyguardManager) App.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock lock = mKeyguardManager
                .newKeyguardLock("unLock");
        // Disables the keyguard through a new KeyguardLock tagged "unLock"; the lock object is not
        // kept after this returns.
        lock.disableKeyguard();
    }

    public static void copy(String text){
        ClipboardManager manager = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // A plain-text clip with a null label; it replaces whatever the primary clip held.
        ClipData clipData = ClipData.newPlainText(null, text);
        manager.setPrimaryClip(clipData);
    }
}
