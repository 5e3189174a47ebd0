package com.pelvatix.dingduoduo.module.login;

import com.pelvatix.core.core.DingduoduoConfig;
import com.pelvatix.data.model.base.EnvironmentModel;
import com.pelvatix.data.net.AuthHeader;
import com.pelvatix.data.net.DeviceHeader;
import com.pelvatix.dingduoduo.BuildConfig;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.EnvironmentUtil;

/**
 * Login for any view that extends LoginView (shop list, large screen). The login chain is the one
 * of LoginPresenter, driving the same view; mView keeps the subclass's own view type.
 */
public class ShopListPresenter<V extends LoginView> extends BasePresenter<V> {

    private final LoginPresenter mLoginPresenter = new LoginPresenter("shop_list_activity");

    @Override
    public void setView(V view) {
        super.setView(view);
        mLoginPresenter.setView(view);
    }

    public void login() {
        mLoginPresenter.login();
    }

    public void login(boolean isShowLoading) {
        mLoginPresenter.login(isShowLoading);
    }

    public void companyLogin() {
        mLoginPresenter.companyLogin();
    }

    /**
     * Points the service at the API host of the current environment. Only a mixed build with
     * isUseViewEnvironment takes the environment chosen on the view, which needs a selected account.
     */
    public void checkApiService(boolean isUseViewEnvironment) {
        if (isUseViewEnvironment || !BuildConfig.IS_MIX_ENVIRONMENT) {
            mLoginPresenter.checkApiService();
            return;
        }
        EnvironmentModel environment = EnvironmentUtil.getInstance().getCurrentEnvironmentModel();
        DataCacheUtil.getInstance().setBaseApiUrl(environment.getBaseApiUrl());
        DataCacheUtil.getInstance().setBaseWebSocketUrl(environment.getBaseWebsocketUrl());
        DeviceHeader deviceHeader = App.getDeviceHeader();
        App.initDingduoduoService(new DingduoduoConfig.Builder()
                .server(environment.getBaseApiUrl())
                .deviceKey(deviceHeader.getUid())
                .deviceHeader(deviceHeader)
                .webSocketAddress(environment.getBaseWebsocketUrl())
                .authHeader(new AuthHeader.Builder()
                        .username(DingduoduoConfig.AUTH_USERNAME)
                        .password(DingduoduoConfig.AUTH_PASSWORD)
                        .build())
                .build());
    }

    @Override
    public void destroy() {
        super.destroy();
        mLoginPresenter.destroy();
    }
}
