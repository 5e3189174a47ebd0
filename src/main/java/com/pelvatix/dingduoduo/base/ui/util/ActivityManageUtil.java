/*
 * Finds the name of the current process by trying three sources in turn. It first scans the
 * running processes for this pid. On API 28 and later it then asks Application. Last, it falls
 * back to the process name in the app's ApplicationInfo.
 */
package com.pelvatix.dingduoduo.base.ui.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

/**
 * Process helpers.
 */
public final class ActivityManageUtil {
    private ActivityManageUtil() {
    }

    /** Name of the current process (the package name for the main process). */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                // The entry must match this process's pid and have a non-empty name. An entry with
                // an empty name is skipped.
                if (info.pid == Process.myPid() && !TextUtils.isEmpty(info.processName)) {
                    return info.processName;
                }
            }
        }
        // Application.getProcessName exists only from API 28 (P), so older devices go straight to
        // the fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !TextUtils.isEmpty(Application.getProcessName())) {
            return Application.getProcessName();
        }
        return context.getApplicationInfo().processName;
    }
}
