/*
 * Holds the client settings for one server connection: identity values fixed at construction,
 * mutable tokens and login state, and a RestClientConfig built from a normalized base URL and the
 * auth header. The constructor derives mBaseUrl from the server string and creates the
 * RestClientConfig from it. setAccessToken and setAuthToken write through to whichever
 * RestClientConfig is current, while the shop token, device token and login model are only stored.
 * Builder collects the constructor arguments and build passes them on unchanged. The public
 * constants supply per-environment values for callers; the class itself reads none of them.
 */
package com.pelvatix.core.core;

import com.pelvatix.data.model.login.LoginModel;
import com.pelvatix.data.net.AuthHeader;
import com.pelvatix.data.net.DeviceHeader;
import com.pelvatix.data.net.RestClientConfig;

public class DingduoduoConfig {

    /**
     * Credential constants exposed for callers; the constructor does not read them.
     */
    public static final String AUTH_USERNAME = "YOUR_AUTH_USERNAME";
    public static final String AUTH_PASSWORD = "YOUR_AUTH_PASSWORD";

    /**
     * Login domains, three per suffix group (TD, ONLINE, SMALL); callers choose one, since the
     * constructor takes its server as a plain argument.
     */
    public static final String BASE_LOGIN_DOMAIN_TD = "http://dohko.login.alpha.example/";
    public static final String BASE_LOGIN_DOMAIN_ONLINE = "http://login.alpha.example/";
    public static final String BASE_LOGIN_DOMAIN_SMALL = "http://pre.login.alpha.example/";
    public static final String BASE_LOGIN_DOMAIN_TD_YXE = "http://passport-login.dohko.echo.example/";
    public static final String BASE_LOGIN_DOMAIN_ONLINE_YXE = "http://login.echo.example/";
    public static final String BASE_LOGIN_DOMAIN_SMALL_YXE = "http://pre.login.echo.example/";
    public static final String BASE_LOGIN_DOMAIN_TD_TIAN = "http://dohko.login.delta.example/";
    public static final String BASE_LOGIN_DOMAIN_ONLINE_TIAN = "http://login.delta.example/";
    public static final String BASE_LOGIN_DOMAIN_SMALL_TIAN = "http://pre.login.delta.example/";

    public static final String BASE_LOGIN_DOMAIN_TD_QU = "http://dohko.login.charlie.example/";
    public static final String BASE_LOGIN_DOMAIN_ONLINE_QU = "http://login.charlie.example/";
    public static final String BASE_LOGIN_DOMAIN_SMALL_QU = "http://pre.login.charlie.example/";

    public static final String BASE_LOGIN_DOMAIN_TD_KUAI = "http://dohko.login.bravo.example/";
    public static final String BASE_LOGIN_DOMAIN_ONLINE_KUAI = "http://login.bravo.example/";
    public static final String BASE_LOGIN_DOMAIN_SMALL_KUAI = "http://pre.login.bravo.example/";

    /**
     * Service base domains by environment and suffix. Some values already carry a port, which
     * matters because mPort is never added to the base URL.
     */
    public static final String BASE_SERVICE_DOMAIN_ONLINE = "http://api.shop.alpha.example/";
    public static final String BASE_SERVICE_DOMAIN_SMALL = "http://pre.api.shop.alpha.example/";
    public static final String BASE_SERVICE_DOMAIN_TEST = "http://api.test.shop.alpha.example/";
    public static final String BASE_SERVICE_DOMAIN_DEV = "http://dev.shop.alpha.example:8089/";
    public static final String BASE_SERVICE_DOMAIN_DEV_TIAN = "http://api.dev.shop.delta.example:8089";
    public static final String BASE_SERVICE_DOMAIN_TEST_TIAN = "http://api.test.shop.delta.example/";
    public static final String BASE_SERVICE_DOMAIN_ONLINE_KUAI = "http://api.shop.bravo.example/";
    public static final String BASE_SERVICE_DOMAIN_TEST_KUAI = "http://api.test.shop.bravo.example/";
    public static final String BASE_SERVICE_DOMAIN_SMALL_KUAI = "http://pre.api.shop.bravo.example/";
    public static final String BASE_SERVICE_DOMAIN_DEV_KUAI = "http://dev.shop.bravo.example:8089/";
    public static final String BASE_SERVICE_DOMAIN_ONLINE_YXE = "http://api.shop.echo.example/";
    public static final String BASE_SERVICE_DOMAIN_TEST_YXE = "http://book3-shop-api.dohko.echo.example/";
    public static final String BASE_SERVICE_DOMAIN_SMALL_YXE = "http://pre.api.shop.echo.example/";
    /**
     * This one is null; passing it as the server makes the constructor throw NullPointerException
     * at its contains check.
     */
    public static final String BASE_SERVICE_DOMAIN_DEV_YXE = null;

    public static final String BASE_SERVICE_DOMAIN_ONLINE_TIAN = "http://api.shop.delta.example/";
    public static final String BASE_SERVICE_DOMAIN_SMALL_TIAN = "http://pre.api.shop.delta.example/";

    public static final String BASE_SERVICE_DOMAIN_ONLINE_QU = "http://api.shop.charlie.example/";
    public static final String BASE_SERVICE_DOMAIN_SMALL_QU = "http://pre.api.shop.charlie.example/";
    public static final String BASE_SERVICE_DOMAIN_TEST_QU = "http://intest.shop.charlie.example:8089/";
    public static final String BASE_SERVICE_DOMAIN_DEV_QU = "http://api.dev.shop.charlie.example:8089/";

    /**
     * Two further client API roots, one per environment name.
     */
    public static final String TFZ_URL_ONLINE = "http://mis.client.api.foxtrot.example";
    public static final String TFZ_URL_DOHKO = "http://dohko.mis.client.api.foxtrot.example";

    /**
     * WebSocket addresses; SMALL and ONLINE hold the same value.
     */
    public static final String BASE_WEBSOCKET_IP_SMALL = "ws://push.alpha.example:9009";
    public static final String BASE_WEBSOCKET_IP_ONLINE ="ws://push.alpha.example:9009";
    public static final String BASE_WEBSOCKET_IP_TD = "ws://dev-push.alpha.example";
    //微信分享链接
    public static final String BASE_WECHAT_SHARE_DEV = "https://dev-m.alpha.example/";
    /**
     * Share-link bases for the dev environment, one per suffix group.
     */
    public static final String BASE_WECHAT_SHARE_DEV_KUAI = "http://dev-m.bravo.example/";
    public static final String BASE_WECHAT_SHARE_DEV_TIAN = "http://dev.m.delta.example/";
    public static final String BASE_WECHAT_SHARE_DEV_QU = "https://tq.foxtrot.example/";
    /**
     * Null, unlike the other share bases, so callers must check it before building a link from it.
     */
    public static final String BASE_WECHAT_SHARE_DEV_YXE = null;

    /**
     * Share-link bases for the remaining environments; the three QU entries hold one identical
     * value.
     */
    public static final String BASE_WECHAT_SHARE_TEST = "https://intest-m.alpha.example/";
    public static final String BASE_WECHAT_SHARE_ONLINE= "https://m.alpha.example/";
    public static final String BASE_WECHAT_SHARE_SMALL= "http://pre.m.alpha.example/";
    public static final String BASE_WECHAT_SHARE_ONLINE_YXE= "http://m.echo.example/";
    public static final String BASE_WECHAT_SHARE_TEST_YXE= "http://intest.m.echo.example/";
    public static final String BASE_WECHAT_SHARE_SMALL_YXE= "http://pre.m.echo.example/";
    public static final String BASE_WECHAT_SHARE_ONLINE_TIAN= "http://m.delta.example/";
    public static final String BASE_WECHAT_SHARE_TEST_TIAN= "http://intest.m.delta.example/";
    public static final String BASE_WECHAT_SHARE_SMALL_TIAN = "http://pre.m.delta.example/";
    public static final String BASE_WECHAT_SHARE_ONLINE_QU= "https://tq.foxtrot.example/";
    public static final String BASE_WECHAT_SHARE_SMALL_QU= "https://tq.foxtrot.example/";
    public static final String BASE_WECHAT_SHARE_TEST_QU= "https://tq.foxtrot.example/";
    public static final String BASE_WECHAT_SHARE_ONLINE_KUAI= "http://m.bravo.example/";
    public static final String BASE_WECHAT_SHARE_SMALL_KUAI= "http://pre.m.bravo.example/";
    public static final String BASE_WECHAT_SHARE_TEST_KUAI= "http://intest-m.bravo.example/";
    //微信小程序ID
    public static final String BASE_WECHAT_MINI_ID_TD = "YOUR_WECHAT_MINI_ID_3";
    /**
     * Mini program IDs per environment and suffix; in the first three groups ONLINE and SMALL
     * share a value while TD differs.
     */
    public static final String BASE_WECHAT_MINI_ID_ONLINE = "YOUR_WECHAT_MINI_ID_1";
    public static final String BASE_WECHAT_MINI_ID_SMALL = "YOUR_WECHAT_MINI_ID_1";
    public static final String BASE_WECHAT_MINI_ID_TD_YXE = "YOUR_WECHAT_MINI_ID_3";
    public static final String BASE_WECHAT_MINI_ID_ONLINE_YXE = "YOUR_WECHAT_MINI_ID_1";
    public static final String BASE_WECHAT_MINI_ID_SMALL_YXE = "YOUR_WECHAT_MINI_ID_1";
    public static final String BASE_WECHAT_MINI_ID_TD_TIAN = "YOUR_WECHAT_MINI_ID_4";
    public static final String BASE_WECHAT_MINI_ID_ONLINE_TIAN = "YOUR_WECHAT_MINI_ID_2";
    public static final String BASE_WECHAT_MINI_ID_SMALL_TIAN = "YOUR_WECHAT_MINI_ID_2";

    public static final String BASE_WECHAT_MINI_ID_TD_QU = "";
    public static final String BASE_WECHAT_MINI_ID_ONLINE_QU = "";
    public static final String BASE_WECHAT_MINI_ID_SMALL_QU = "";

    public static final String BASE_WECHAT_MINI_ID_TD_KUAI = "";
    public static final String BASE_WECHAT_MINI_ID_ONLINE_KUAI = "";
    public static final String BASE_WECHAT_MINI_ID_SMALL_KUAI = "";

    //蒲公英下载链接
    public static final String PGYER_URL_TIANCAI = "https://www.pgyer.com/YOUR_APP_ID_4";
    public static final String PGYER_URL_QUDING = "";
    /**
     * Per-product download links; the constant suffix names the product.
     */
    public static final String PGYER_URL_YANXIAOER = "https://www.pgyer.com/YOUR_APP_ID_3";
    public static final String PGYER_URL_DINGDUODUO = "https://www.pgyer.com/YOUR_APP_ID_1";
    public static final String PGYER_URL_KUAIDING = "https://www.pgyer.com/YOUR_APP_ID_2";

    //跳转APP的标识
    public static final String PRODUCT_DINGDUODUO = "DINGDUODUO";
    /**
     * Product identifier strings, each equal to its own constant name's suffix.
     */
    public static final String PRODUCT_QUDING = "QUDING";
    public static final String PRODUCT_TIANCAI = "TIANCAI";
    public static final String PRODUCT_YANXIAOER = "YANXIAOER";
    public static final String PRODUCT_KUAIDING = "KUAIDING";

    /**
     * Integer service-type codes; this class holds no field of that type, so callers own the
     * choice.
     */
    public static final int SERVICE_TYPE_ONLINE = 0;
    public static final int SERVICE_TYPE_TEXT = 1;

    /**
     * Replaceable through setRestClientConfig; the token setters write to whichever config is held
     * here at the time.
     */
    private RestClientConfig mRestClientConfig;
    private final String mAppKey;
    /**
     * Raw server string as given; mBaseUrl is the normalized form passed to RestClientConfig.
     */
    private final String mServer;
    /**
     * Stored and exposed only; it is not appended to mBaseUrl, so a non-default port must appear
     * in the server string.
     */
    private final int mPort;
    private final String mDeviceKey;
    private final String mDeviceName;
    private final String mWebSocketAddress;
    private final DeviceHeader mDeviceHeader;
    /**
     * Fixed at construction; setAuthHeader changes only the RestClientConfig, so getAuthHeader
     * keeps returning this original header.
     */
    private final AuthHeader mAuthHeader;
    /**
     * Shop and device tokens are only stored here and are not forwarded to the REST config.
     */
    private String mShopToken;
    private String mDeviceToken;
    /**
     * Access and auth tokens mirror the values last passed to their setters, which also push them
     * into the RestClientConfig.
     */
    private String mAccessToken;
    private String mAuthToken;
    private LoginModel mLoginModel;
    private final String mBaseUrl;

    private static final String LOG_TAG = "DingduoduoConfig";

    /**
     * Only server is dereferenced here; the other arguments are stored or handed to
     * RestClientConfig as given.
     */
    public DingduoduoConfig(String appKey, String server, int port, String deviceKey,
                            String deviceName, String webSocketAddress, DeviceHeader deviceHeader, AuthHeader authHeader) {
        this.mAppKey = appKey;
        this.mServer = server;
        this.mPort = port;
        this.mDeviceKey = deviceKey;
        this.mDeviceName = deviceName;
        this.mWebSocketAddress = webSocketAddress;
        this.mDeviceHeader = deviceHeader;
        this.mAuthHeader = authHeader;
        if (this.mServer.contains("http://") || this.mServer.contains("https://")) {
            this.mBaseUrl = this.mServer;
        } else {
            this.mBaseUrl = "http://" + this.mServer;
        }
        // Built once mBaseUrl is assigned; tokens start unset and arrive later through the
        // setters.
        this.mRestClientConfig = new RestClientConfig(this.mBaseUrl, this.mAuthHeader);
    }

    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
        // Goes to the config held now; if setRestClientConfig later swaps in another config, the
        // token must be set again for it.
        this.mRestClientConfig.setAccessToken(this.mAccessToken);
    }

    public void setAuthToken(String authToken) {
        this.mAuthToken = authToken;
        this.mRestClientConfig.setAuthToken(this.mAuthToken);
    }

    public void setAuthHeader(AuthHeader authHeader) {
        this.mRestClientConfig.setAuthHeader(authHeader);
    }

    public void setDeviceToken(String deviceToken) {
        // Stored only; nothing in this class sends it anywhere.
        this.mDeviceToken = deviceToken;
    }

    public void setLoginModel(LoginModel loginModel) {
        this.mLoginModel = loginModel;
    }

    public void setRestClientConfig(RestClientConfig restClientConfig) {
        // Replaces the config without copying the earlier access or auth token into it, so call
        // the token setters afterwards.
        this.mRestClientConfig = restClientConfig;
    }

    public void setShopToken(String shopToken) {
        this.mShopToken = shopToken;
    }

    @Override
    public String toString() {
        // Builds the text through the getters and includes every token value and the login model.
        return "DingduoduoConfig(mRestClientConfig=" + this.getRestClientConfig() + ", mAppKey=" + this.getAppKey() + ", mServer=" + this.getServer() +
                ", mPort=" + this.getPort() + ", mDeviceKey=" + this.getDeviceKey() + ", mDeviceName=" + this.getDeviceName() +
                ", mWebSocketAddress=" + this.getWebSocketAddress() + ", mDeviceHeader=" + this.getDeviceHeader() +
                ", mAuthHeader=" + this.getAuthHeader() + ", mShopToken=" + this.getShopToken() +
                ", mDeviceToken=" + this.getDeviceToken() + ", mAccessToken=" + this.getAccessToken() +
                ", mAuthToken=" + this.getAuthToken() + ", mLoginModel=" + this.getLoginModel() + ", mBaseUrl=" + this.getBaseUrl() + ")";
    }

    public RestClientConfig getRestClientConfig() {
        // After setRestClientConfig this is the replacement, not the config created in the
        // constructor.
        return mRestClientConfig;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getServer() {
        return mServer;
    }

    public int getPort() {
        return mPort;
    }

    public String getDeviceKey() {
        return mDeviceKey;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getWebSocketAddress() {
        return mWebSocketAddress;
    }

    public DeviceHeader getDeviceHeader() {
        return mDeviceHeader;
    }

    public AuthHeader getAuthHeader() {
        return mAuthHeader;
    }

    public String getShopToken() {
        return mShopToken;
    }

    public String getDeviceToken() {
        return mDeviceToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public LoginModel getLoginModel() {
        return mLoginModel;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    /**
     * Collects constructor arguments through chained setters. build passes them on unchanged and
     * checks nothing, so a missing server fails only inside the constructor.
     */
    public static class Builder {
        private String mAppKey;
        private String mServer;
        /**
         * Defaults are port -1 and an empty device name; every other field stays null unless set.
         */
        private int mPort = -1;
        private String mDeviceKey;
        private String mDeviceName = "";
        private String mWebSocketAddress;
        private DeviceHeader mDeviceHeader;
        private AuthHeader mAuthHeader;

        public Builder() {
        }

        public Builder appKey(String appKey) {
            this.mAppKey = appKey;
            return this;
        }

        public Builder server(String server) {
            this.mServer = server;
            return this;
        }

        public Builder port(int port) {
            this.mPort = port;
            return this;
        }

        public Builder deviceKey(String deviceKey) {
            this.mDeviceKey = deviceKey;
            return this;
        }

        public Builder deviceName(String deviceName) {
            this.mDeviceName = deviceName;
            return this;
        }

        public Builder deviceHeader(DeviceHeader deviceHeader) {
            this.mDeviceHeader = deviceHeader;
            return this;
        }

        public Builder authHeader(AuthHeader authHeader) {
            this.mAuthHeader = authHeader;
            return this;
        }

        public Builder webSocketAddress(String webSocketAddress) {
            this.mWebSocketAddress = webSocketAddress;
            return this;
        }

        public DingduoduoConfig build() {
            // Each call makes a new config from the builder's current values, so one builder can
            // produce several configs.
            return new DingduoduoConfig(this.mAppKey, this.mServer, this.mPort, this.mDeviceKey, this.mDeviceName, this.mWebSocketAddress, this.mDeviceHeader, this.mAuthHeader);
        }
    }
}
