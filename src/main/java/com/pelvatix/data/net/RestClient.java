/*
 * Builds one OkHttp client and one Retrofit CloudService per RestClientConfig. Every request
 * passes through addHeaders before it is sent. addHeaders reads the config's tokens at send time,
 * so tokens set on the config after construction take effect without rebuilding. A client whose
 * config carries an AuthHeader also registers its service in RetrofitClient's static slot.
 */
package com.pelvatix.data.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.pelvatix.data.util.DataUtil;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * OkHttp + Retrofit 客户端。每个请求带上设备信息头与 access token；取 auth token 时（尚无 auth token，
 * 或 DataUtil 标记了重新获取）以 AuthHeader 作 Basic 认证，否则带上 auth token。
 */
public class RestClient {

    private final RestClientConfig mConfig;
    private final DeviceHeader mDeviceHeader;
    private final CloudService mCloudService;

    public RestClient(RestClientConfig config) {
        // With no Context, mDeviceHeader stays null and no device headers are ever sent.
        this(config, null);
    }

    public RestClient(RestClientConfig config, Context context) {
        mConfig = config;
        mDeviceHeader = context == null ? null : buildDeviceHeader(context);
        // An application interceptor that rewrites each outgoing request through addHeaders; it
        // runs once per call, before OkHttp's own redirect and retry handling.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(addHeaders(chain.request()))).build();
        // Converter order matters, because Retrofit asks converters in the order added: Scalars
        // claims String and primitive bodies first, and Gson handles every other type; with Gson
        // first, it would also claim String bodies.
        mCloudService = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CloudService.class);
        // 登录服务器与台网服务不带认证信息；带认证信息的是 API 服务，文件上传也走它
        if (config.getAuthHeader() != null) {
            // The slot is static, so the most recently built client with an AuthHeader replaces
            // any earlier one.
            RetrofitClient.setCloudService(mCloudService);
        }
    }

    public CloudService getCloudService() {
        return mCloudService;
    }

    /**
     * Request.Builder.header replaces a same-named header the call already set, so these values
     * win over any header declared on the CloudService method.
     */
    private Request addHeaders(Request request) {
        Request.Builder builder = request.newBuilder();
        if (mDeviceHeader != null) {
            header(builder, "uid", mDeviceHeader.getUid());
            header(builder, "version", mDeviceHeader.getVersion());
            header(builder, "platform", mDeviceHeader.getPlatform());
            header(builder, "sdk", mDeviceHeader.getSdk());
            header(builder, "screen", mDeviceHeader.getScreen());
            header(builder, "device", mDeviceHeader.getDevice());
        }
        AuthHeader authHeader = mConfig.getAuthHeader();
        // Basic auth goes out when an AuthHeader exists and either no auth token is stored yet or
        // DataUtil has flagged a refetch; with a stored token and no flag, or with no AuthHeader,
        // the authToken header is sent instead.
        if (authHeader != null && (TextUtils.isEmpty(mConfig.getAuthToken()) || DataUtil.getInstance().isRequestAuthToken())) {
            // The flag is cleared before the header is built, so one raised flag sends Basic
            // credentials on only the next request.
            DataUtil.getInstance().setIsRequestAuthToken(false);
            // OkHttp's Credentials.basic encodes "username:password" in Base64 with ISO-8859-1.
            builder.header("Authorization", Credentials.basic(authHeader.getUsername(), authHeader.getPassword()));
        } else {
            header(builder, "authToken", mConfig.getAuthToken());
        }
        // Sent in both branches, so the access token travels alongside Basic credentials too.
        header(builder, "accessToken", mConfig.getAccessToken());
        return builder.build();
    }

    /**
     * OkHttp rejects a null header value, so null values are skipped here rather than passed on.
     */
    private static void header(Request.Builder builder, String name, String value) {
        if (value != null) {
            builder.header(name, value);
        }
    }

    private static DeviceHeader buildDeviceHeader(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        String version = null;
        try {
            // If the package can't be found, version stays null and the version header is left
            // out.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // sdk carries the Android release string, not the API level; screen is
        // "density,width,height", so a density of 3.0 on a 1080 by 2340 display gives
        // "3.0,1080,2340".
        return new DeviceHeader.Builder()
                .uid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                .version(version)
                .platform("android")
                .sdk(Build.VERSION.RELEASE)
                .screen(metrics.density + "," + metrics.widthPixels + "," + metrics.heightPixels)
                .device(Build.MODEL)
                .build();
    }
}
