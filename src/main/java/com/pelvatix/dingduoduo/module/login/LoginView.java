/*
 * Callbacks a login screen implements: it hands over credentials, environment key and Context, and
 * receives results through loginSuccess, noAppPermission, loginFailed and the other methods.
 */
package com.pelvatix.dingduoduo.module.login;

import android.content.Context;

import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface LoginView extends BaseView {

    Context getContext();

    String getGroupAccount();

    String getUserAccount();

    String getPassword();

    void loginSuccess();

    void noAppPermission();

    @Override
    void showToast(String msg);

    String getEnvironment();

    void updateMessageNum();

    void loginFailed(Throwable throwable);

    void onGetScreenSetting(ScreenSettingWrapModel.DataDTO model);
}
