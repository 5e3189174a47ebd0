/*
 * Refreshes the auth token on a repeating schedule through a singleton. startTimer sets a one-shot
 * java.util.Timer whose task sends a message to a Handler, and the handler calls refreshAuthToken
 * on its own thread. refreshAuthToken first saves the current login model, front model and login
 * user bean, builds and starts the service config if none exists, and then runs AuthUseCase.
 * AuthObserver writes the saved state back, saves the config, and sets the next refresh for 90
 * minutes after success or 1 minute after an error. Every startTimer cancels the previous timer,
 * so only the newest refresh stays scheduled.
 */
package com.pelvatix.dingduoduo.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.pelvatix.core.core.DingduoduoConfig;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.login.AuthUseCase;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.login.AuthModel;
import com.pelvatix.data.model.login.LoginModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.net.AuthHeader;
import com.pelvatix.data.net.DeviceHeader;
import com.pelvatix.data.util.DataUtil;
import com.pelvatix.dingduoduo.app.App;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtil {
    public static final String TAG = "TimerUtil";

    private Timer mTimer = null;
    private TimerTask mTimerTask = null;

    private MyTimerHandler mTimerHander = null;
    private FrontModel mFrontModel;

    private LoginModel mLoginModel;

    /**
     * The holder class creates the instance on the first call, and class initialisation makes that
     * creation thread-safe.
     */
    public static TimerUtil getInstance() {
        return TimerUtil.SingleHolder.INSTANCE;
    }

    private static class SingleHolder {
        private static final TimerUtil INSTANCE = new TimerUtil();
    }

    private TimerUtil() {
        // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
        // so that thread must have a Looper.
        mTimerHander = new MyTimerHandler();
    }


    /**
     * time is a delay in milliseconds; schedule with a delay runs the task once, not repeatedly.
     */
    public void startTimer(int time) {
        if (mTimer != null) {
            // A cancelled Timer cannot schedule again, which is why a new Timer is created below.
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                // The task runs on the Timer's background thread; sending the message moves
                // refreshAuthToken onto the Handler's thread. The handler never checks what, so
                // any message triggers a refresh.
                mTimerHander.sendMessage(message);
            }
        };
        mTimer = new Timer();
        mTimer.schedule(mTimerTask, time);
    }

    /**
     * The fields keep their cancelled objects; the next startTimer replaces them.
     */
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    @SuppressLint("HandlerLeak")
    private class MyTimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshAuthToken();
        }
    }

    private PersonalMsgModel.LoginUserBean mLoginUserBean;

    public void refreshAuthToken() {
        // Saves the current login model and cached models first, so onNext can write them back,
        // for example into a config rebuilt in the branch below.
        if (App.getDingduoduoConfig() != null) {
            mLoginModel = App.getDingduoduoConfig().getLoginModel();
        }
        mFrontModel = DataCacheUtil.getInstance().getFrontModel();
        mLoginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        // Without a config, one is built from the cached API and WebSocket URLs and the device
        // header, and the service is started so the auth call below has a service to run on;
        // otherwise DataUtil is flagged that an auth-token request is under way.
        if (App.getDingduoduoConfig() == null) {

            /**认证信息**/
            AuthHeader authHeader = new AuthHeader.Builder()
                    .username("YOUR_AUTH_USERNAME")
                    .password("YOUR_AUTH_PASSWORD")
                    .build();

            DeviceHeader deviceHeader = App.getDeviceHeader();

            DingduoduoConfig config = new DingduoduoConfig.Builder()
                    .server(DataCacheUtil.getInstance().getBaseApiUrl())
                    .deviceKey(deviceHeader.getUid())
                    .deviceHeader(deviceHeader)
                    .webSocketAddress(DataCacheUtil.getInstance().getBaseWebSocketUrl())
                    .authHeader(authHeader)
                    .build();
            App.initDingduoduoService(config);
        } else {
            DataUtil.getInstance().setIsRequestAuthToken(true);
        }
        // Runs with empty params; the result arrives in AuthObserver.
        App.getDingduoduoService().create(AuthUseCase.class).execute(new AuthObserver(),
                new AuthUseCase.Params.Builder().build());

    }

    private class AuthObserver extends DefaultObserver<AuthModel> {
        @Override
        public void onNext(AuthModel authModel) {
            // By this point a config exists, created earlier by refreshAuthToken if it was
            // missing.
            App.getDingduoduoConfig().setAuthToken(authModel.getAuthToken());
            // A config rebuilt without a login model gets only the new auth token.
            if (mLoginModel != null && mLoginModel.getData() != null) {
                App.getDingduoduoConfig().setLoginModel(mLoginModel);
                App.getDingduoduoConfig().setAccessToken(mLoginModel.getData().getAccess_token());
            }
            // Puts back the models saved before the request.
            DataCacheUtil.getInstance().setFrontModel(mFrontModel);
            DataCacheUtil.getInstance().setLoginUserBean(mLoginUserBean);
            App.saveConfig();
            TimerUtil.getInstance().stopTimer();
            // 1000 * 60 * 90 = 5,400,000 ms, so the next refresh comes 90 minutes after a success.
            TimerUtil.getInstance().startTimer(1000 * 60 * 90);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            TimerUtil.getInstance().stopTimer();
            // 1000 * 60 = 60,000 ms, a one-minute retry after a failed refresh.
            TimerUtil.getInstance().startTimer(1000 * 60);
        }
    }
}
