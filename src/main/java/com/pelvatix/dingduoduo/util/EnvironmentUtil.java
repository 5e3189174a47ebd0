package com.pelvatix.dingduoduo.util;

import android.util.Pair;

import com.pelvatix.core.core.DingduoduoConfig;
import com.pelvatix.data.model.base.EnvironmentModel;

/**
 * The server environments ("online", "develop", "test", "small") with their login, API, push,
 * share and mini-program addresses, and the chosen one. After the router has answered, the
 * chosen environment uses the router's active zone (API host for login and API, pusher for the
 * push channel); a login that fails with an unknown account may switch to the standby zone.
 */
public final class EnvironmentUtil {
    private static final String KEY_ENVIRONMENT = "com.pelvatix.dingduoduo.environment";
    private static final EnvironmentUtil INSTANCE = new EnvironmentUtil();

    private final EnvironmentModel mOnline = new EnvironmentModel(DingduoduoConfig.BASE_SERVICE_DOMAIN_ONLINE_TIAN,
            DingduoduoConfig.BASE_LOGIN_DOMAIN_ONLINE_TIAN, DingduoduoConfig.BASE_WEBSOCKET_IP_ONLINE,
            DingduoduoConfig.BASE_WECHAT_SHARE_ONLINE_TIAN, DingduoduoConfig.BASE_WECHAT_MINI_ID_ONLINE_TIAN);
    private final EnvironmentModel mDevelop = new EnvironmentModel(DingduoduoConfig.BASE_SERVICE_DOMAIN_DEV_TIAN,
            DingduoduoConfig.BASE_LOGIN_DOMAIN_TD_TIAN, DingduoduoConfig.BASE_WEBSOCKET_IP_TD,
            DingduoduoConfig.BASE_WECHAT_SHARE_DEV_TIAN, DingduoduoConfig.BASE_WECHAT_MINI_ID_TD_TIAN);
    private final EnvironmentModel mTest = new EnvironmentModel(DingduoduoConfig.BASE_SERVICE_DOMAIN_TEST_TIAN,
            DingduoduoConfig.BASE_LOGIN_DOMAIN_TD_TIAN, DingduoduoConfig.BASE_WEBSOCKET_IP_TD,
            DingduoduoConfig.BASE_WECHAT_SHARE_TEST_TIAN, DingduoduoConfig.BASE_WECHAT_MINI_ID_TD_TIAN);
    private final EnvironmentModel mSmall = new EnvironmentModel(DingduoduoConfig.BASE_SERVICE_DOMAIN_SMALL_TIAN,
            DingduoduoConfig.BASE_LOGIN_DOMAIN_SMALL_TIAN, DingduoduoConfig.BASE_WEBSOCKET_IP_SMALL,
            DingduoduoConfig.BASE_WECHAT_SHARE_SMALL_TIAN, DingduoduoConfig.BASE_WECHAT_MINI_ID_SMALL_TIAN);

    private String mCurrentEnvironmentStr;
    /** Router zones: first the active one, then the standby one; each (api, pusher). */
    private Pair<Pair<String, String>, Pair<String, String>> mDynamicUrl;
    private int mRetryTimes;
    private boolean mRetryState;

    private EnvironmentUtil() {
    }

    public static EnvironmentUtil getInstance() {
        return INSTANCE;
    }

    public String getCurrentEnvironmentStr() {
        if (mCurrentEnvironmentStr == null) {
            mCurrentEnvironmentStr = SpUtil.getString(KEY_ENVIRONMENT, "online");
        }
        return mCurrentEnvironmentStr;
    }

    public void setCurrentEnvironmentStr(String environment) {
        mCurrentEnvironmentStr = environment;
        SpUtil.putString(KEY_ENVIRONMENT, environment);
    }

    /** The environment of the name; online for any unknown name. */
    public EnvironmentModel getEnvironmentModelByStr(String environment) {
        if ("develop".equals(environment)) return mDevelop;
        if ("test".equals(environment)) return mTest;
        if ("small".equals(environment)) return mSmall;
        return mOnline;
    }

    public EnvironmentModel getCurrentEnvironmentModel() {
        return getEnvironmentModelByStr(getCurrentEnvironmentStr());
    }

    /** Takes the router's answer: the active zone's addresses go into every environment. */
    public void updateDynamicUrlInfo(Pair<Pair<String, String>, Pair<String, String>> dynamicUrl) {
        mDynamicUrl = dynamicUrl;
        applyZone(dynamicUrl.first);
    }

    /** Switches to the other zone of the router's answer and counts a retry. */
    public void updateUrlInfo() {
        mRetryTimes++;
        if (mDynamicUrl == null || mDynamicUrl.second == null) {
            return;
        }
        mDynamicUrl = Pair.create(mDynamicUrl.second, mDynamicUrl.first);
        applyZone(mDynamicUrl.first);
    }

    private void applyZone(Pair<String, String> zone) {
        if (zone == null || zone.first == null) {
            return;
        }
        for (EnvironmentModel model : new EnvironmentModel[]{mOnline, mDevelop, mTest, mSmall}) {
            model.setBaseApiUrl(zone.first);
            model.setBaseLoginUrl(zone.first);
            if (zone.second != null) {
                model.setBaseWebsocketUrl(zone.second);
            }
        }
    }

    public int getRetryTimes() {
        return mRetryTimes;
    }

    public void resetRetryTimes() {
        mRetryTimes = 0;
    }

    /** Whether the router allows switching zones on a failed login. */
    public boolean getRetryState() {
        return mRetryState;
    }

    public void setRetryState(boolean retryState) {
        mRetryState = retryState;
    }
}
