/*
 * Runs the login flow for a shop or group account and fills the app-wide caches and configuration
 * the rest of the app reads. A login is a chain of asynchronous requests: the login call, then the
 * auth token, the front data, the order and banquet cancel reasons, and finally the personal info.
 * Each observer starts the next request from its onNext. Any failure hides loading, reports
 * loginFailed and hands the error to LoginErrorUtil, which uses this presenter as its dialog
 * button listener. Requests go through whichever global service App.initDingduoduoService last set
 * up, so the login-server and API-server setups must run before the requests that rely on them.
 */
package com.pelvatix.dingduoduo.module.login;

import android.content.DialogInterface;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.pelvatix.core.core.DingduoduoConfig;
import com.pelvatix.core.domain.exception.RequestFailedException;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetOrderCancelReasonsUseCase;
import com.pelvatix.core.domain.interactor.usecase.base.CancelOrderReasonUseCase;
import com.pelvatix.core.domain.interactor.usecase.base.FrontUseCase;
import com.pelvatix.core.domain.interactor.usecase.edoorid.QueryScreenSettingUseCase;
import com.pelvatix.core.domain.interactor.usecase.login.AuthUseCase;
import com.pelvatix.core.domain.interactor.usecase.login.CompanyLoginUseCase;
import com.pelvatix.core.domain.interactor.usecase.login.LoginUseCase;
import com.pelvatix.core.domain.interactor.usecase.message.MessageCountUseCase;
import com.pelvatix.core.domain.interactor.usecase.mine.GetPersonalMsgUseCase;
import com.pelvatix.data.model.banquet.BanquetCancelReasonWrapModel;
import com.pelvatix.data.model.base.CancelOrderReasonModel;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel;
import com.pelvatix.data.model.login.AuthModel;
import com.pelvatix.data.model.login.CompanyLoginModel;
import com.pelvatix.data.model.login.LoginModel;
import com.pelvatix.data.model.login.ShopUserModel;
import com.pelvatix.data.model.message.MessageCountResModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.net.AuthHeader;
import com.pelvatix.data.net.DeviceHeader;
import com.pelvatix.data.util.DataUtil;
import com.pelvatix.dingduoduo.BuildConfig;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;
import com.pelvatix.dingduoduo.push.JPushManager;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.EnvironmentUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;
import com.pelvatix.dingduoduo.util.TimerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the click listener for the error dialogs that LoginErrorUtil shows, so a retry
 * button can restart the login.
 */
public class LoginPresenter extends BasePresenter<LoginView> implements DialogInterface.OnClickListener {
    private static final String LOG_TAG = LoginPresenter.class.getSimpleName();

    private AuthUseCase mAuthUseCase;
    private LoginUseCase mLoginUseCase;
    private FrontUseCase mFrontUseCase;
    private CancelOrderReasonUseCase mCancelOrderReasonUsecase;
    private GetOrderCancelReasonsUseCase mBanquetCancelOrderReasonUsecase;

    /**
     * These start from the current environment in updateBaseUrlInfo. When
     * BuildConfig.IS_MIX_ENVIRONMENT is set, checkLoginService and checkApiService replace them
     * with the environment chosen in the view.
     */
    private String mBaseApiUrl;
    private String mBaseLoginUrl;
    private String mBaseWebSocketUrl;

    /**
     * Held between LoginObserver and AuthObserver, which reads its access token once the auth
     * token arrives.
     */
    private LoginModel mLoginModel;
    private GetPersonalMsgUseCase mGetPersonalMsgUseCase;
    private MessageCountUseCase mMessageCountUseCase;
    /**
     * Passed to every LoginErrorUtil.handle call. It is true only when the presenter was created
     * for "home_activity", compared without case.
     */
    private boolean mIsNeedBackToLogin = false;
    /**
     * Set on each login call and read right away to decide whether showLoading is called. The
     * company-to-shop login and the dialog retry pass false.
     */
    private boolean mIsShowLoading = true;

    private CompanyLoginUseCase mCompanyLoginUseCase;

    public LoginPresenter(String activityName) {
        // For example, "HOME_ACTIVITY" also gives true, while null or any other name gives false.
        this.mIsNeedBackToLogin = "home_activity".equalsIgnoreCase(activityName);
    }

    /**
     * DataCacheUtil receives the current environment's API and websocket URLs here, before any
     * mix-environment override is applied in the check methods.
     */
    private void updateBaseUrlInfo() {
        mBaseApiUrl = EnvironmentUtil.getInstance().getCurrentEnvironmentModel().getBaseApiUrl();
        mBaseLoginUrl = EnvironmentUtil.getInstance().getCurrentEnvironmentModel().getBaseLoginUrl();
        mBaseWebSocketUrl = EnvironmentUtil.getInstance().getCurrentEnvironmentModel().getBaseWebsocketUrl();
        DataCacheUtil.getInstance().setBaseApiUrl(mBaseApiUrl);
        DataCacheUtil.getInstance().setBaseWebSocketUrl(mBaseWebSocketUrl);
    }

    @Override
    public void setView(LoginView view) {
        mView = view;
    }

    /**
     * Points the global service at the login server, without an auth header or websocket, so
     * LoginUseCase can run before any token exists.
     */
    private void checkLoginService() {
        updateBaseUrlInfo();
        // Keeps the cached config in step with the app's config when one exists, since the service
        // is about to be rebuilt.
        if (App.getDingduoduoConfig() != null) {
            DataCacheUtil.getInstance().setDingduoduoConfig(App.getDingduoduoConfig());
        }

        if (BuildConfig.IS_MIX_ENVIRONMENT) {
            mBaseLoginUrl = EnvironmentUtil.getInstance().getEnvironmentModelByStr(mView.getEnvironment())
                    .getBaseLoginUrl();
        }
        // The device uid serves as the device key for both the login-server and API-server setups.
        DeviceHeader deviceHeader = App.getDeviceHeader();

        App.initDingduoduoService(new DingduoduoConfig.Builder()
                .server(mBaseLoginUrl)
                .deviceKey(deviceHeader.getUid())
                .deviceHeader(deviceHeader)
                .build());
    }

    /**
     * Rebuilds the global service against the API server with a websocket address and a basic auth
     * header. getAuth and queryScreenSetting call it first. The front, cancel-reason and
     * personal-info requests reuse the service it leaves in place.
     */
    public void checkApiService() {
        updateBaseUrlInfo();
        AuthHeader header = new AuthHeader.Builder()
                .username("YOUR_AUTH_USERNAME")
                .password("YOUR_AUTH_PASSWORD")
                .build();
        DeviceHeader deviceHeader = App.getDeviceHeader();
        if(BuildConfig.IS_MIX_ENVIRONMENT) {
            mBaseApiUrl = EnvironmentUtil.getInstance().getEnvironmentModelByStr(mView.getEnvironment()).getBaseApiUrl();
            mBaseWebSocketUrl = EnvironmentUtil.getInstance().getEnvironmentModelByStr(mView.getEnvironment()).getBaseWebsocketUrl();
        }
        App.initDingduoduoService(new DingduoduoConfig.Builder()
                .server(mBaseApiUrl)
                .deviceKey(deviceHeader.getUid())
                .deviceHeader(deviceHeader)
                .webSocketAddress(mBaseWebSocketUrl)
                .authHeader(header)
                .build());
    }

    private QueryScreenSettingUseCase mQueryScreenSettingUseCase;

    /**
     * Re-initialises the API service first, so it can run before or outside a login.
     */
    public void queryScreenSetting(String appDeviceId) {
        checkApiService();
        mQueryScreenSettingUseCase = App.getDingduoduoService().create(QueryScreenSettingUseCase.class);
        QueryScreenSettingUseCase.Params params = new QueryScreenSettingUseCase.Params.Builder()
                .appDeviceID(appDeviceId)
                .build();
        mQueryScreenSettingUseCase.execute(new QueryScreenSettingObserver(), params);
    }

    /**
     * Shows loading and takes the account from the view. The LoginObserver retry also comes back
     * through here.
     */
    public void login() {
        login(true);
    }

    /**
     * Group login: asks the server which shop users belong to the group account.
     * CompanyLoginObserver then logs in as the first of them.
     */
    public void companyLogin() {
        checkApiService();
        // As the literals stand, the first comparison matches, so the request is sent with webiste
        // set to "1".
        String webiste = "0";
        if ("TIANCAI".equals("TIANCAI")) {
            webiste = "1";
        } else if ("TIANCAI".equals("KUAIDING")) {
            webiste = "2";
        } else if ("TIANCAI".equals("YANXIAOER")) {
            webiste = "3";
        }

        mCompanyLoginUseCase = App.getDingduoduoService().create(CompanyLoginUseCase.class);

        CompanyLoginUseCase.Params params = new CompanyLoginUseCase.Params.Builder()
                .groupUserName(mView.getGroupAccount())
                .username(mView.getUserAccount())
                .password(mView.getPassword())
                .webiste(webiste)
                .build();

        mCompanyLoginUseCase.execute(new CompanyLoginObserver(), params);
    }

    private class CompanyLoginObserver extends DefaultObserver<CompanyLoginModel> {

        @Override
        public void onNext(CompanyLoginModel companyLoginModel) {
            // The list from getResModels is used without a null check, so an empty list is the
            // only case handled apart from a normal one.
            super.onNext(companyLoginModel);
            CompanyLoginModel.Data dta = companyLoginModel.getData();
            List<CompanyLoginModel.CompanyShopUserModel> resModels = dta.getResModels();
            // A group with no shop users has no shop to log into.
            if (resModels.isEmpty()) {
                mView.noAppPermission();
                return;
            }
            // Each shop user carries the password and environment typed in the view, because the
            // company response supplies neither.
            List<ShopUserModel> shopUserList = new ArrayList<>();
            for (CompanyLoginModel.CompanyShopUserModel companyUser : resModels) {
                ShopUserModel shopUser = new ShopUserModel();
                shopUser.setAccountID(companyUser.getAccountID());
                shopUser.setGroupAccount(companyUser.getGroupUserName());
                shopUser.setUserAccount(companyUser.getUsername());
                shopUser.setShopName(companyUser.getShopName());
                shopUser.setUserName(companyUser.getRealName());
                shopUser.setPassword(mView.getPassword());
                shopUser.setEnvironment(mView.getEnvironment());
                shopUserList.add(shopUser);
            }

            // Marks the first shop user as the one being logged into and takes the group rights
            // from it. The login then continues as that first user's username.
            shopUserList.get(0).setCurrentLogining(true);
            Config.getInstance().setGroupShopUserList(shopUserList);

            // The group user is built from the view's group and user account, not from the shop
            // entry. Only the right codes come from the first shop user.
            CompanyLoginModel.CompanyShopUserModel companyShopUser = resModels.get(0);
            ShopUserModel groupShopUser = new ShopUserModel();
            groupShopUser.setGroupAccount(mView.getGroupAccount());
            groupShopUser.setUserAccount(mView.getUserAccount());
            groupShopUser.setPassword(mView.getPassword());
            groupShopUser.setEnvironment(mView.getEnvironment());
            groupShopUser.setRightCodes(companyShopUser.getRightCodes());
            Config.getInstance().setCurrentGroupUser(groupShopUser);
            Config.getInstance().getCurrentGroupUser().initGroupModulePermission();
            String userAcount = companyShopUser.getUsername();
            // Passing false skips a second showLoading. The shop login still checks the view's
            // fields in validate.
            login(false, userAcount);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mView == null) {
                return;
            }
            mView.hideLoading();
            // Up to two retries: only for a RequestFailedException while the environment reports
            // retry state on and a retry count under 2. The message must also contain one of the
            // two account-missing texts. The URL info then switches and the whole company login
            // runs again.
            if(e instanceof RequestFailedException
                    && EnvironmentUtil.getInstance().getRetryTimes() < 2
                    && EnvironmentUtil.getInstance().getRetryState()) {
                if((e.getMessage().contains("账号不存在") || e.getMessage().contains("没有此账号"))) {
                    EnvironmentUtil.getInstance().updateUrlInfo();
                    companyLogin();
                    return;
                }
            }
            // Any other error goes to the general ErrorUtil, not LoginErrorUtil, so no retry
            // dialog is linked to this presenter here.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    public void login(boolean isShowLoading) {
        login(isShowLoading, mView.getUserAccount());
    }

    /**
     * Validation reads the view's account, password and group fields, not the userAccount
     * argument. An empty view account stops the login even when a userAccount is given.
     */
    public void login(boolean isShowLoading, String userAccount) {
        mIsShowLoading = isShowLoading;
        if (validate()) {
            // Clears the push alias of any previous user before the new login, and only if a login
            // user was cached.
            logoutJPush();
            if (mIsShowLoading) {
                mView.showLoading();
            }
            // Must come before create below, so LoginUseCase is built on the login-server service.
            checkLoginService();


            LoginUseCase.Params params = new LoginUseCase.Params.Builder()
                    .plat(LoginUseCase.Params.PLAT)
                    .groupUserName(mView.getGroupAccount())
                    .username(userAccount)
                    .password(mView.getPassword())
                    .system(LoginUseCase.Params.SYSTEM)
                    .build();

            mLoginUseCase = App.getDingduoduoService().create(LoginUseCase.class);
            mLoginUseCase.execute(new LoginObserver(), params);
        }
    }

    /**
     * Takes the credentials from the caller and skips validate, so empty values are sent to the
     * server as they are.
     */
    public void login(boolean isShowLoading, String groupUserName, String userName, String password) {
        mIsShowLoading = isShowLoading;
        logoutJPush();
        if (mIsShowLoading) {
            mView.showLoading();
        }
        checkLoginService();

        LoginUseCase.Params params = new LoginUseCase.Params.Builder()
                .plat(LoginUseCase.Params.PLAT)
                .groupUserName(groupUserName)
                .username(userName)
                .password(password)
                .system(LoginUseCase.Params.SYSTEM)
                .build();


        mLoginUseCase = App.getDingduoduoService().create(LoginUseCase.class);
        mLoginUseCase.execute(new LoginObserver(), params);
    }

    /**
     * The checks run in order, so only the first missing field is reported: account, then
     * password, then group account.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(mView.getUserAccount())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_need_account);
            return false;
        }
        if (TextUtils.isEmpty(mView.getPassword())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_need_password);
            return false;
        }
        if (TextUtils.isEmpty(mView.getGroupAccount())) {
            mView.showMessage(R.string.caption_common_error, R.string.caption_input_company);
            return false;
        }
        return true;
    }

    //===获取auth   ->    获取front  - >  .获取取消订单原因接口.   -> 获取登录用户信息接口
    private void getAuth() {
        // Switches from the login server to the API server. Every later step of the chain, up to
        // the personal info, uses this service.
        checkApiService();
        // Marks the request as one for an auth token. DataUtil's handling of this flag is not part
        // of this presenter.
        DataUtil.getInstance().setIsRequestAuthToken(true);
        mAuthUseCase = App.getDingduoduoService().create(AuthUseCase.class);
        mAuthUseCase.execute(new AuthObserver(), new AuthUseCase.Params.Builder().build());
    }

    private void getFront() {
        mFrontUseCase = App.getDingduoduoService().create(FrontUseCase.class);
        mFrontUseCase.execute(new FrontObserver(), new FrontUseCase.Params.Builder().build());
    }

    /**
     * Finds the end time of mealtime type 4 for today's weekday, taken from the server time in the
     * front data. The weekday is remapped: 1 becomes 7 and any other value n becomes n - 1, for
     * example 2 becomes 1 and 7 becomes 6. The loop does not stop at a match, so if several
     * entries match, the last one's end time remains. With no mealtimes, nothing is set.
     */
    public void initSupperEndTime() {
        String datetime = String.valueOf(DataCacheUtil.getInstance().getFrontModel().getDateTime());
        int week = TimeUtil.getWeekDay(datetime, "yyyyMMddHHmmss");
        List<FrontModel.MealtimeEntity> list = DataCacheUtil.getInstance().getFrontModel().getMealtimes();
        if (list != null) {
            if (week == 1) {
                week = 7;
            } else {
                week -= 1;
            }
            for (int i = 0; i < list.size(); i++) {
                FrontModel.MealtimeEntity entity = list.get(i);
                if (week == entity.getWeekday() && entity.getMealtimeTypeID() == 4) {
                    DataCacheUtil.getInstance().getFrontModel()
                            .setSupperEndTime(entity.getEndTime());
                    com.haibin.calendarview.TimeUtil.getInstance().setSupperEndTime(entity.getEndTime());
                }
            }
        }
    }

    private void getCancelOrderReason() {
        mCancelOrderReasonUsecase = App.getDingduoduoService().create(CancelOrderReasonUseCase.class);
        mCancelOrderReasonUsecase.execute(new GetCancelOrderSeasonObserver(), new CancelOrderReasonUseCase.Params.Builder().build());
    }

    private void getBanquetCancelOrderReason() {
        mBanquetCancelOrderReasonUsecase = App.getDingduoduoService().create(GetOrderCancelReasonsUseCase.class);
        // isActive of -1 is passed as the filter for the banquet cancel reasons.
        mBanquetCancelOrderReasonUsecase.execute(new GetBanquetCancelReasonObserver(), new GetOrderCancelReasonsUseCase.Params.Builder()
                .isActive(-1)
                .build());
    }

    private void getPersonalMsg() {
        mGetPersonalMsgUseCase = App.getDingduoduoService().create(GetPersonalMsgUseCase.class);
        mGetPersonalMsgUseCase.execute(new GetPersonalMsgObserver(), new GetPersonalMsgUseCase.Params.Builder().build());
    }

    private final class AuthObserver extends DefaultObserver<AuthModel> {

        @Override
        public void onNext(AuthModel model) {
            // The auth token and access token are stored together with the login model, then
            // persisted with saveConfig and copied into DataCacheUtil. Later API calls can read
            // them from there.
            App.getDingduoduoConfig().setAuthToken(model.getAuthToken());
            App.getDingduoduoConfig().setLoginModel(mLoginModel);
            App.getDingduoduoConfig().setAccessToken(mLoginModel.getData().getAccess_token());
            App.saveConfig();
            DataCacheUtil.getInstance().setDingduoduoConfig(App.getDingduoduoConfig());
            // 90 * 60 * 1000 = 5,400,000 ms, that is 90 minutes.
            TimerUtil.getInstance().startTimer(90 * 60 * 1000);
            getFront();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            mView.loginFailed(e);
            LoginErrorUtil.getInstance().handle(mView.getContext(), e, LoginPresenter.this, mIsNeedBackToLogin);
        }
    }

    private final class LoginObserver extends DefaultObserver<LoginModel> {

        @Override
        public void onNext(LoginModel loginModel) {
            // Stored before getAuth because AuthObserver reads mLoginModel's access token when the
            // auth response comes back.
            mLoginModel = loginModel;
            getAuth();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // The same bounded retry as the company login, except it re-runs login(): loading
            // shows again and the view's account is used, not an account passed in earlier.
            if (e instanceof RequestFailedException
                    && EnvironmentUtil.getInstance().getRetryTimes() < 2
                    && EnvironmentUtil.getInstance().getRetryState()) {
                if ((e.getMessage().contains("没有此账号") || e.getMessage().contains("账号不存在"))) {
                    EnvironmentUtil.getInstance().updateUrlInfo();
                    login();
                    return;
                }
            }
            LoginErrorUtil.getInstance().hideDialog();
            mView.loginFailed(e);
            // Even when no retry follows, the environment URL info is moved on before the error
            // dialog is handled.
            EnvironmentUtil.getInstance().updateUrlInfo();
            LoginErrorUtil.getInstance().handle(mView.getContext(), e, LoginPresenter.this, mIsNeedBackToLogin);
        }
    }

    private final class GetCancelOrderSeasonObserver extends DefaultObserver<CancelOrderReasonModel> {

        @Override
        public void onNext(CancelOrderReasonModel model) {
            List<CancelOrderReasonModel.Data.CancelOrderReason> entityList;
            CancelOrderReasonModel.Data data = model.getData();
            if (null != data) {
                entityList = data.getResModels();
            } else {
                entityList = null;
            }
            // A null data block or a null list is stored as an empty list, so readers of the cache
            // don't get null.
            if (null == entityList) {
                entityList = new ArrayList<>();
            }
            DataCacheUtil.getInstance().setCancelOrderReasonList(entityList);
            // The banquet reasons are only requested after the order reasons are cached. A failure
            // in either stops the chain with loginFailed.
            getBanquetCancelOrderReason();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            mView.loginFailed(e);
            LoginErrorUtil.getInstance().handle(mView.getContext(), e, LoginPresenter.this, mIsNeedBackToLogin);
        }
    }

    private final class GetBanquetCancelReasonObserver extends DefaultObserver<BanquetCancelReasonWrapModel> {

        @Override
        public void onNext(BanquetCancelReasonWrapModel model) {
            List<BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason> entityList;
            BanquetCancelReasonWrapModel.DataDTO data = model.getData();
            if (null != data) {
                entityList = data.getResModels();
            } else {
                entityList = null;
            }
            if (null == entityList) {
                entityList = new ArrayList<>();
            }
            DataCacheUtil.getInstance().setBanquetCancelOrderReasonList(entityList);
            getPersonalMsg();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            mView.loginFailed(e);
            LoginErrorUtil.getInstance().handle(mView.getContext(), e, LoginPresenter.this, mIsNeedBackToLogin);
        }
    }

    private final class FrontObserver extends DefaultObserver<FrontModel> {

        @Override
        public void onNext(FrontModel model) {
            // Cached first, because initSupperEndTime below reads the front model back from
            // DataCacheUtil.
            DataCacheUtil.getInstance().setFrontModel(model);
            //刷新门店配置
            FoodOrderUtils.refreshShopSetting(model.getShopSetting());
            long upperTime = System.currentTimeMillis();
            String upperComputerTime = String.valueOf(model.getDateTime());
            long upperComputerLongTime = TimeUtil.getLongDateByString(upperComputerTime, "yyyyMMddHHmmss");
            // The offset is server time minus device time, in ms. If the server clock is 3,000 ms
            // ahead, differentTime is 3000. If it is behind, the value is negative.
            long differentTime = upperComputerLongTime - upperTime;
            DataCacheUtil.getInstance().getFrontModel().setDifferentTime(differentTime);
            com.haibin.calendarview.TimeUtil.getInstance().setDifferentTime(differentTime);

            //初始化supperEndTime
            initSupperEndTime();
            getCancelOrderReason();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            mView.loginFailed(e);
            LoginErrorUtil.getInstance().handle(mView.getContext(), e, LoginPresenter.this, mIsNeedBackToLogin);
        }
    }

    private final class GetPersonalMsgObserver extends DefaultObserver<PersonalMsgModel> {
        @Override
        public void onNext(PersonalMsgModel model) {
            // The loading indicator is hidden here, at the last step of the chain. Earlier steps
            // hide it only on error.
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            DataCacheUtil.getInstance().setLoginUserBean(model.getData().getLoginUserBean());
            DataCacheUtil.getInstance().getLoginUserBean().initModulePermission();
            // Right codes are re-applied to an existing group user only when it has any. A plain
            // shop login has no group user and skips this.
            if (verifyAllPermissions()) {
                ShopUserModel groupUser = Config.getInstance().getCurrentGroupUser();
                if(groupUser != null) {
                    List<PersonalMsgModel.RightCodeModel> rightCodesList = groupUser.getRightCodes();
                    if(rightCodesList != null && rightCodesList.size() > 0) {
                        groupUser.initGroupModulePermission();
                    }
                }

                PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
                ShopUserModel currentShopUser = new ShopUserModel();
                currentShopUser.setGroupAccount(mView.getGroupAccount());
                currentShopUser.setUserAccount(loginUserBean.getUsername());
                currentShopUser.setPassword(mView.getPassword());
                currentShopUser.setGroupID(loginUserBean.getGroupID());
                currentShopUser.setShopID(loginUserBean.getShopID());
                currentShopUser.setShopName(loginUserBean.getShopName());
                currentShopUser.setUserID(loginUserBean.getId());
                currentShopUser.setUserName(loginUserBean.getRealName());
                currentShopUser.setAccountID(loginUserBean.getAccountID());
                currentShopUser.setCurrentLogining(true);
                currentShopUser.setEnvironment(mView.getEnvironment());
                // In a mixed environment the environment picked in the view becomes the current
                // one only once login has fully succeeded.
                if(BuildConfig.IS_MIX_ENVIRONMENT) {
                    EnvironmentUtil.getInstance().setCurrentEnvironmentStr(mView.getEnvironment());
                }

                // A positive group user ID means this is a shop user under a group, so it is
                // stored as the current group shop user. Zero or below means a standalone shop
                // user.
                if (loginUserBean.getGroupUserID() > 0) {
                    Config.getInstance().setCurrentGroupShopUser(currentShopUser);
                } else {
                    Config.getInstance().setCurrentShopUser(currentShopUser);
                }

                // Login flags are set before loginJPush and loginSuccess, so the view already sees
                // a logged-in state when it is told.
                Config.getInstance().setIsLogin(true);
                Config.getInstance().setIsNeedLogin(false);
                loginJPush();
                mView.loginSuccess();
            } else {
                mView.noAppPermission();
            }
            // The error dialog is hidden on both success and missing permission.
            LoginErrorUtil.getInstance().hideDialog();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            mView.loginFailed(e);
            LoginErrorUtil.getInstance().handle(mView.getContext(), e, LoginPresenter.this, mIsNeedBackToLogin);
        }
    }

    // False only when the user holds no module permission at all and the group type is not 12
    private boolean verifyAllPermissions() {
        // A missing user bean or module permission counts as allowed, so null data never blocks
        // login.
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        if (loginUserBean == null) {
            return true;
        }
        PersonalMsgModel.ModulePermission modulePermission;
        modulePermission = loginUserBean.getModulePermission();
        if (modulePermission == null) {
            return true;
        }

        // Group type 12 always passes, even with every one of the fourteen module permissions at
        // 0.
        int groupType = loginUserBean.getGroupType();
        return !(modulePermission.getPermissCreateOrder() == 0 &&
               modulePermission.getPermissQueryOrder() == 0 &&
               modulePermission.getPermissPlace() == 0 &&
               modulePermission.getPermissGrab() == 0 &&
               modulePermission.getPermissGrabPlaceOrder() == 0 &&
               modulePermission.getPermissManageCustomer() == 0 &&
               modulePermission.getPermissManageFood() == 0 &&
               modulePermission.getPermissManagePlace() == 0 &&
               modulePermission.getPermissMyFoodOrder() == 0 &&
               modulePermission.getPermissMyPlaceOrder() == 0 &&
               modulePermission.getPermissMyBonusDetail() == 0 &&
               modulePermission.getPermissMyBonusRanking() == 0 &&
               modulePermission.getPermissMyCustomer() == 0 &&
               modulePermission.getPermissMyWaitDevelop() == 0 &&
               groupType != 12);
    }


    private void loginJPush() {
        JPushManager.getIntents().setAlias(0L);
    }

    private void logoutJPush() {
        if (DataCacheUtil.getInstance().getLoginUserBean() != null) {
            // Runs only when a previous user is cached, so the first login after start skips it.
            // It is called with sequence 0.
            JPushInterface.deleteAlias(App.getContext(), 0);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Re-login happens only when the last login error was a network error. Other errors just
        // close the dialog. The retry passes false, so no extra loading indicator is shown.
        if (LoginErrorUtil.getInstance().getIsNetworkError()) {
            LoginErrorUtil.getInstance().setRetrying();
            login(false);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Runs on whichever service was last initialised. It passes a bare Object as params.
     */
    public void getMessageNum() {
        mMessageCountUseCase = App.getDingduoduoService().create(MessageCountUseCase.class);
        mMessageCountUseCase.execute(new MessageNumObserver(), new Object());
    }

    private final class MessageNumObserver extends DefaultObserver<MessageCountResModel> {

        @Override
        public void onNext(MessageCountResModel model) {
            super.onNext(model);
            // The count is cached before the view check, so it is kept even when no view is
            // attached.
            DataCacheUtil.getInstance().setMessageNum(model.getData().getCount());
            if (mView != null) {
                mView.updateMessageNum();
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mAuthUseCase != null) {
            mAuthUseCase.dispose();
        }
        if (mLoginUseCase != null) {
            mLoginUseCase.dispose();
        }
        if (mFrontUseCase != null) {
            mFrontUseCase.dispose();
        }
        if (mCancelOrderReasonUsecase != null) {
            mCancelOrderReasonUsecase.dispose();
        }
        if (mBanquetCancelOrderReasonUsecase != null) {
            mBanquetCancelOrderReasonUsecase.dispose();
        }
        if (mGetPersonalMsgUseCase != null) {
            mGetPersonalMsgUseCase.dispose();
        }
        if (mMessageCountUseCase != null) {
            mMessageCountUseCase.dispose();
        }
        if (mCompanyLoginUseCase != null) {
            mCompanyLoginUseCase.dispose();
        }
        if (mQueryScreenSettingUseCase != null) {
            mQueryScreenSettingUseCase.dispose();
        }
    }

    /**
     * A null view drops the result and the error. The screen setting is handed to the view without
     * a null check on the data.
     */
    private class QueryScreenSettingObserver extends DefaultObserver<ScreenSettingWrapModel> {
        @Override
        public void onNext(ScreenSettingWrapModel wrapModel) {
            super.onNext(wrapModel);
            if (mView != null) {
                ScreenSettingWrapModel.DataDTO screenSetting = wrapModel.getData();
                mView.onGetScreenSetting(screenSetting);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

}
