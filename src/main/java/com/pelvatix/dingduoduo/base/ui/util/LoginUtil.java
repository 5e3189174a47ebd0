/*
 * Sends the user back to the login screen and resets sign-in state in graded strengths. logout
 * blanks both tokens, saves the config, clears the login and joined-activity flags and empties the
 * place-order cache. logoutNoPermission only unbinds the push alias and navigates, and
 * clearLoginStatus resets the flag and cache without navigating. loginBack only navigates,
 * optionally carrying an error. Each navigating method starts the login activity as the root of a
 * fresh task.
 */
package com.pelvatix.dingduoduo.base.ui.util;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.login.UserLoginActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

public class LoginUtil {

    private LoginUtil() {

    }

    public static void logout(Context context) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK, which only works
        // together with it, drops every activity in the task so back cannot return to signed-in
        // pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("jump_from", "personal_msg_activity");
        // The push alias, with sequence 0, is removed only when a cached user bean exists; the
        // bean itself is not cleared here.
        if (DataCacheUtil.getInstance().getLoginUserBean() != null) {
            JPushInterface.deleteAlias(App.getContext(), 0);
        }
        App.getDingduoduoConfig().setAccessToken("");
        App.getDingduoduoConfig().setAuthToken("");
        App.saveConfig();
        Config.getInstance().setIsLogin(false);
        Config.getInstance().setPhoneJoinedActivity(null);
        DataCacheUtil.getInstance().clearCreatePlaceOrderCache();
        // Navigation comes last, so the login screen starts with the tokens and flags already
        // cleared.
        context.startActivity(intent);
    }

    public static void logoutNoPermission(Context context) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("jump_from", "personal_msg_activity");
        if (DataCacheUtil.getInstance().getLoginUserBean() != null) {
            JPushInterface.deleteAlias(App.getContext(), 0);
        }
        context.startActivity(intent);
    }


    public static void clearLoginStatus() {
        if (DataCacheUtil.getInstance().getLoginUserBean() != null) {
            JPushInterface.deleteAlias(App.getContext(), 0);
        }
        Config.getInstance().setIsLogin(false);
        DataCacheUtil.getInstance().clearCreatePlaceOrderCache();
    }

    public static void loginBack(Context context) {
        loginBack(context, null);
    }

    public static void loginBack(Context context, Throwable throwable) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("jump_from", "auto_login_home_activity");
        if (throwable != null) {
            // Throwable is Serializable, so it travels in the intent and the login screen can read
            // it back under the "throwable" key.
            intent.putExtra("throwable", throwable);
        }
        context.startActivity(intent);
    }
}
