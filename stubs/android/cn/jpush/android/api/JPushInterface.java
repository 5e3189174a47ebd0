// Stand-in for the JPush Android client (a push service; no registry here serves it). It records the alias and
// the badge number (readable through getAlias / getBadgeNumber) and hands alias results and notifications to the
// app's JPushMessageReceiver as a broadcast (action ACTION_MESSAGE, to be registered in the manifest).
// deliverNotification lets the start command or a test deliver a push notification with its extras JSON.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String KIND_ALIAS = "alias";
    public static final String KIND_ARRIVED = "arrived";
    public static final String KIND_OPENED = "opened";

    private static String sAlias;
    private static int sBadgeNumber;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
        sendAliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
        sendAliasResult(context, sequence, null);
    }

    public static void setBadgeNumber(Context context, int num) {
        sBadgeNumber = num;
    }

    /** The alias last set (null after deleteAlias or before any setAlias). */
    public static String getAlias() {
        return sAlias;
    }

    public static int getBadgeNumber() {
        return sBadgeNumber;
    }

    /** Delivers a notification carrying the extras JSON: arrived, or opened by the user when opened is true. */
    public static void deliverNotification(Context context, String extras, boolean opened) {
        Intent intent = message(context, opened ? KIND_OPENED : KIND_ARRIVED);
        intent.putExtra("extras", extras);
        context.sendBroadcast(intent);
    }

    private static void sendAliasResult(Context context, int sequence, String alias) {
        Intent intent = message(context, KIND_ALIAS);
        intent.putExtra("sequence", sequence);
        intent.putExtra("alias", alias);
        intent.putExtra("errorCode", 0);
        context.sendBroadcast(intent);
    }

    private static Intent message(Context context, String kind) {
        return new Intent(ACTION_MESSAGE).setPackage(context.getPackageName()).putExtra(EXTRA_KIND, kind);
    }
}
