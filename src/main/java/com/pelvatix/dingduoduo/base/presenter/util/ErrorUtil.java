/*
 * Turns a failed request into one user-facing error dialog. For token expiry and network-type
 * failures, the confirm button asks for a new auth token. handle derives a title, a message and a
 * refresh flag from the exception type, dismisses any dialog it showed before, then builds and
 * shows a new one; the singleton keeps the last dialog and context between calls. refreshAuthToken
 * saves the current login and cached user data, makes sure a service exists, and runs AuthUseCase.
 * AuthObserver then stores the new token, restores the saved data, persists the config and
 * restarts the token timer.
 */
package com.pelvatix.dingduoduo.base.presenter.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.JsonSyntaxException;
import com.pelvatix.core.core.DingduoduoConfig;
import com.pelvatix.core.domain.exception.NullCloudEntityDataException;
import com.pelvatix.core.domain.exception.RequestFailedException;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.login.AuthUseCase;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.login.AuthModel;
import com.pelvatix.data.model.login.LoginModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.net.AuthHeader;
import com.pelvatix.data.net.DeviceHeader;
import com.pelvatix.data.util.DataUtil;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.RequestConfirmDialog;
import com.pelvatix.dingduoduo.base.ui.util.LoginUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimerUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Description: 错误业务处理类
 */

public class ErrorUtil {

    /**
     * 单例对象
     */
    private static class SingleHolder {
        /**
         * Created once, when the first getInstance call loads this holder class.
         */
        private static final ErrorUtil INSTANCE = new ErrorUtil();
    }
    public static ErrorUtil getInstance() {
        return SingleHolder.INSTANCE;
    }
    private ErrorUtil() {
    }

    public static final String ERROR_CODE_AINONG_INVALID_TOKEN = "0011111100000001"; //无效Token
    public static final String ERROR_CODE_MODIFY_PRE_ORDER_DISHES = "0017410009100499"; //修改预点单、催菜、退菜
    public static final String ERROR_CODE_AINONG_INVALID_TOKEN_OVERDUE = "78100002"; //Token过期

    /**
     * Last context passed to handle; the refresh dialog reads its button color from it.
     */
    private Context mContext;
    private Dialog mDialog;
    private RequestConfirmDialog.Builder mBuilder;
    private LoginModel mLoginModel;
    private FrontModel mFrontModel;
    /**
     * Captured by refreshAuthToken and written back in AuthObserver.onNext. A second refresh
     * started before the first returns overwrites them.
     */
    private PersonalMsgModel.LoginUserBean mLoginUserBean;

    public void handle(Context context, Throwable e) {
        handle(context, e, null);
    }

    public void handle(Context context, Throwable e, DialogInterface.OnClickListener listener) {

        mContext = context;

        // Every error is printed before it is classified, including ones that end without a shown
        // dialog.
        e.printStackTrace();

        String title = context.getString(R.string.caption_common_error);
        // Exceptions matched by none of the branches below keep this message and the generic error
        // title.
        String msg = e.getMessage();
        boolean enableRefresh = false;

        if (listener == null) {
            listener = null;
        }

        // getCode must be non-null here, since equals is called on it. An invalid-token code
        // always replaces any listener the caller passed with a logout action. An expired-token
        // code only switches on refresh, so a caller's listener still takes priority for it.
        if (e instanceof RequestFailedException) {

            msg = e.getMessage();
            String code = ((RequestFailedException) e).getCode();
            title = context.getString(R.string.caption_service_failed);
            if (code.equals(ERROR_CODE_AINONG_INVALID_TOKEN)) {
                msg = context.getResources().getString(R.string.dialog_common_login_occupied);
                listener = (dialog, which) -> {
                    //退出
                    LoginUtil.logout(context);
                    dialog.dismiss();
                };
            }
            if (code.equals(ERROR_CODE_AINONG_INVALID_TOKEN_OVERDUE)) {
                //登录过期
                msg = context.getResources().getString(R.string.msg_network_error);
                enableRefresh = true;
            }

        } else if (e instanceof NullCloudEntityDataException) {

            title = context.getString(R.string.caption_service_failed);
            msg = context.getString(R.string.msg_null_response_data);
        } else if (e instanceof SocketTimeoutException) {

            // This check must stay ahead of the IOException branch: SocketTimeoutException is an
            // IOException, and it would otherwise get the connection-error title.
            title = context.getString(R.string.caption_timeout);
            msg = context.getString(R.string.msg_network_error);
            enableRefresh = true;
        } else if (e instanceof JsonSyntaxException) {

            title = context.getString(R.string.caption_json_parse_failed);
            msg = context.getString(R.string.msg_json_parse_failed);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof IOException) {

            // ConnectException and UnknownHostException are IOException subclasses, so this branch
            // also catches every other I/O failure not matched above.
            title = context.getString(R.string.caption_connect_error);
            msg = context.getString(R.string.msg_network_error);
            enableRefresh = true;
        } else if (e instanceof HttpException) {

            enableRefresh = true;
            HttpException httpException = (HttpException) e;
            // A 422 status gets a fixed malformed-content message; any other status shows the
            // exception's own message. Refresh is enabled for both.
            if (httpException.code() == 422) {
                title = context.getString(R.string.caption_http_error);
                msg = context.getString(R.string.msg_malformed_content);
            } else {
                title = context.getString(R.string.caption_http_error);
                msg = httpException.getMessage();
            }
        }

        // Only one dialog from this class stays up. A failure while dismissing the old one is only
        // logged, so the new dialog is still built.
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // A default is chosen only when no listener was passed and no branch set one. Example: a
        // SocketTimeoutException with a null listener sets enableRefresh to true, so confirming
        // starts refreshAuthToken and closes the dialog.
        if (listener == null) {
            if (enableRefresh) {
                listener = (dialog, which) -> {
                    //重新获取Token
                    refreshAuthToken();
                    dialog.dismiss();
                };
            } else {
                listener = (dialog, which) -> dialog.dismiss();
            }
        }
        // Refresh-type errors get a type 3 dialog with no title and a yellow confirm button. All
        // other errors get a type 2 dialog with a title. Neither kind can be cancelled.
        if (enableRefresh) {
            mBuilder = new RequestConfirmDialog.Builder(context)
                    .setType(3)
                    .setContent(msg)
                    .setPositiveButton(context.getResources().getString(R.string.caption_common_confirm), listener)
                    .setPositiveColor(mContext.getResources().getColor(R.color.yellow_d2))
                    .setCancelableMethod(false);
            mDialog = mBuilder.createDoubleButton(false, true);
        } else {
            mBuilder = new RequestConfirmDialog.Builder(context)
                    .setType(2)
                    .setTitle(title)
                    .setContent(msg)
                    .setPositiveButton(context.getResources().getString(R.string.caption_common_confirm), listener)
                    .setCancelableMethod(false);
            mDialog = mBuilder.createDoubleButton(false, true);
        }

        // For a finishing BaseActivity the dialog is built but not shown, and mDialog still points
        // at it.
        if (context instanceof BaseActivity) {
            if (((BaseActivity) context).isFinishing()) {
                return;
            }
        }
        mDialog.show();

    }

    /**
     * 重新获取Token
     */
    public void refreshAuthToken(){
        // Saved before any service is rebuilt below, so the previous login survives the token
        // request.
        if (App.getDingduoduoConfig() != null) { //保存原来的登录信息
            mLoginModel = App.getDingduoduoConfig().getLoginModel();
        }
        mFrontModel = DataCacheUtil.getInstance().getFrontModel();
        mLoginUserBean = DataCacheUtil.getInstance().getLoginUserBean();

        // With no config, a new service is built from the cached API and WebSocket URLs, the
        // device header and a fixed auth header. With a config, DataUtil is only flagged that an
        // auth-token request is in progress.
        if (App.getDingduoduoConfig() == null) {
            AuthHeader dHeader = new AuthHeader.Builder()
                    .username("YOUR_AUTH_USERNAME")
                    .password("YOUR_AUTH_PASSWORD")
                    .build();
            DeviceHeader deviceHeader = App.getDeviceHeader();
            DingduoduoConfig config = new DingduoduoConfig.Builder()
                    .server(DataCacheUtil.getInstance().getBaseApiUrl())
                    .deviceKey(deviceHeader.getUid())
                    .deviceHeader(deviceHeader)
                    .webSocketAddress(DataCacheUtil.getInstance().getBaseWebSocketUrl())
                    .authHeader(dHeader)
                    .build();
            App.initDingduoduoService(config);
        } else {
            DataUtil.getInstance().setIsRequestAuthToken(true);
        }

        // The service is non-null on both paths: the first path has just built it from a non-null
        // config.
        App.getDingduoduoService().create(AuthUseCase.class)
                .execute(new AuthObserver(), new AuthUseCase.Params.Builder().build());
    }

    /**
     * 获取Token回调
     */
    private class AuthObserver extends DefaultObserver<AuthModel> {

        @Override
        public void onNext(AuthModel authModel) {
            // The new auth token is stored only when a config exists. The saved login model and
            // its access token are restored only when the saved model carries data.
            if (App.getDingduoduoConfig() != null) {
                App.getDingduoduoConfig().setAuthToken(authModel.getAuthToken());
                if (mLoginModel != null && mLoginModel.getData() != null) {
                    App.getDingduoduoConfig().setLoginModel(mLoginModel);
                    App.getDingduoduoConfig().setAccessToken(mLoginModel.getData().getAccess_token());
                }
            }

            //重新赋值基础信息
            DataCacheUtil.getInstance().setFrontModel(mFrontModel);
            DataCacheUtil.getInstance().setLoginUserBean(mLoginUserBean);

            // Saved after the token is set, so the stored config holds the new token.
            App.saveConfig();
            //定时90分钟获取一次
            TimerUtil.getInstance().stopTimer();
            // 90 × 60 × 1000 = 5,400,000 ms. The timer is stopped first and then started with this
            // period.
            int tokenTimer = 90 * 60 * 1000; //90分钟
            TimerUtil.getInstance().startTimer(tokenTimer);
        }

        /**
         * Completion and errors get no handling beyond DefaultObserver's; a failed refresh opens
         * no new dialog here.
         */
        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * 隐藏弹窗
     */
    public void hideDialog(){
        // Only a dialog still showing is dismissed; the reference itself is kept.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 是否网络错误
     */
    public boolean anaylzeNetWorkError(Throwable e){
        // Returns true for null, for the expired-token request code, and for timeouts, connection
        // failures, unknown hosts, any IOException and HTTP errors. Every other exception gives
        // false, for example a JsonSyntaxException or the invalid-token code. These are the same
        // cases that turn on refresh in handle, plus null.
        return e == null ? true : e instanceof RequestFailedException ?
                ((RequestFailedException) e).getCode().equals(ERROR_CODE_AINONG_INVALID_TOKEN_OVERDUE) :
                (e instanceof SocketTimeoutException) || (e instanceof ConnectException)
                        || (e instanceof UnknownHostException)
                        || (e instanceof IOException)
                        || (e instanceof HttpException);
    }

}
