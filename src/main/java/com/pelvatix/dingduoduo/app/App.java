/*
 * Application class that, only in the app's main process, builds the shared request service and
 * starts image loading, crash reporting, push and WeChat sharing. The services, context and WeChat
 * handle sit in static fields so any class can reach them through App's static getters without
 * holding an instance. The main service is rebuilt from a config saved in preferences by
 * initDingduoduoService and written back by saveConfig. A second service with a fixed server is
 * built on first use, and a video cache proxy is built on first request per application instance.
 */
package com.pelvatix.dingduoduo.app;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelvatix.core.core.DingduoduoConfig;
import com.pelvatix.core.core.DingduoduoService;
import com.pelvatix.core.domain.interactor.executor.JobExecutor;
import com.pelvatix.core.domain.interactor.executor.UiThread;
import com.pelvatix.data.net.DeviceHeader;
import com.pelvatix.dingduoduo.BuildConfig;
import com.pelvatix.dingduoduo.base.ui.util.ActivityManageUtil;
import com.pelvatix.dingduoduo.util.CrashUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;
import com.pelvatix.dingduoduo.util.SDCardUtils;
import com.pelvatix.dingduoduo.util.SpUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.Map;

public class App extends MultiDexApplication {

    private static final String LOG_TAG = "App";

    /**
     * 订多多服务
     */
    private static DingduoduoService sDingduoduoService;

    /**
     * Second service, built once by getTfzService and never replaced by initDingduoduoService or
     * by a saved config.
     */
    private static DingduoduoService mTfzService;

    /**
     * Set only in onCreate of the main process, so it stays null before that and in any other
     * process; getContext, the service constructors and getDeviceHeader's fallback all read it.
     */
    private static Context sContext;

    /**
     * Null until initWechatShare runs in onCreate of the main process.
     */
    private static IWXAPI sWechatApi;

    public static IWXAPI getWechatApi() {
        return sWechatApi;
    }

    /**
     * Casts the application context to App, so it only works when App is the declared application
     * class. The proxy is built on the first call and the same instance is returned afterwards.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        App app = (App) context.getApplicationContext();
        HttpProxyCacheServer proxy = app.proxy;
        if (proxy == null) {
            proxy = app.newProxy();

            app.proxy = proxy;
        }
        return proxy;
    }

    private HttpProxyCacheServer proxy;

    /**
     * Cached videos go to a "Videos" folder under the directory given by SDCardUtils.
     */
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this)
                .cacheDirectory(new File(SDCardUtils.getAppDirectoryChildPath("Videos")))
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set-up runs only when the current process name equals the package name. Any other
        // process of the app skips all of it and keeps null static fields.
        if (ActivityManageUtil.getProcessName(this).equals(getPackageName())) {
            sContext = getApplicationContext();

            // Must come after sContext is set, because the service constructor is given
            // getContext(); swapping these lines would pass null.
            initDingduoduoService();
            Fresco.initialize(this);

            // The build flag picks the app's own crash handler instead of Bugly, so only one of
            // the two is installed.
            if (BuildConfig.IS_MIX_ENVIRONMENT) {
                CrashUtil.getInstance().init(this);
            } else {
                initBugly();
            }
            JPushInterface.setDebugMode(false); // 关闭调试模式
            JPushInterface.init(this);
            initWechatShare();

            // From API 24 up, installs a VM policy built from a fresh builder, replacing whatever
            // VM policy was active before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                builder.detectFileUriExposure();
            }
        }

    }

    /**
     * Returns false and clears the current service when no config has been saved yet.
     */
    public static boolean initDingduoduoService() {
        DingduoduoConfig config = loadConfig();
        return initDingduoduoService(config);
    }

    /**
     * Each call builds a new service and drops the previous one. A null config clears it, so
     * isDingduoduoConfigReady and getDingduoduoConfig then report nothing.
     */
    public static boolean initDingduoduoService(DingduoduoConfig config) {
        if (config != null) {
            sDingduoduoService = new DingduoduoService(config, new JobExecutor(), UiThread.getInstance(), getContext());
            return true;
        } else {
            sDingduoduoService = null;
        }

        return false;
    }

    public static boolean isDingduoduoConfigReady() {
        return sDingduoduoService != null;
    }

    /**
     * 加载订多多设置
     *
     * @return 已保存的设置，未配置则返回null
     */
    private static DingduoduoConfig loadConfig() {
        // Same key as in saveConfig; changing only one of them would stop saved settings from
        // being found.
        return SpUtil.getObject("com.ainong.pay.misc.ainong_config", DingduoduoConfig.class);
    }

    /**
     * Does nothing when no service exists, so a cleared service never overwrites the saved config.
     */
    public static void saveConfig() {
        if (sDingduoduoService != null) {
            SpUtil.putObject("com.ainong.pay.misc.ainong_config", sDingduoduoService.getDingduoduoConfig());
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static DingduoduoService getDingduoduoService() {
        return sDingduoduoService;
    }

    public static DingduoduoService getTfzService() {
        // The server is chosen by the build flag, then may be overridden by the JVM system
        // property "dingduoduo.server"; System.getProperty returns the chosen default when that
        // property is unset. The resulting config sets only the server.
        if (mTfzService == null) {
            String mSever;
            if (BuildConfig.IS_MIX_ENVIRONMENT) {
                mSever = "http://dohko.mis.client.api.vendor.example";
            } else {
                mSever = "http://mis.client.api.vendor.example";
            }
            mSever = System.getProperty("dingduoduo.server", mSever);
            DingduoduoConfig config = new DingduoduoConfig.Builder()
                    .server(mSever)
                    .build();
            // Takes whatever getContext returns at the first call and keeps it for the life of
            // this service.
            mTfzService = new DingduoduoService(config, new JobExecutor(), UiThread.getInstance(), getContext());
        }
        return mTfzService;
    }

    public static DingduoduoConfig getDingduoduoConfig() {
        return sDingduoduoService == null? null : sDingduoduoService.getDingduoduoConfig();
    }

    /**
     * 取得某些api中固定不变的请求头信息
     */
    public static DeviceHeader getDeviceHeader() {
        // With a service, returns the header stored in its config. Without one, a new header is
        // built from sContext on every call.
        return sDingduoduoService != null ? sDingduoduoService.getConfig().getDeviceHeader()
                : DeviceInfoUtil.buildDeviceHeader(sContext);
    }

    /**
     * 初始化Bugly
     */
    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);

        // 在崩溃收集开始前保存SP数据
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            // Runs when Bugly starts handling a crash, so the DataCacheUtil singleton is written
            // to preferences before the process goes down. The map from the default implementation
            // is returned unchanged.
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                SpUtil.putObject("com.pelvatix.dingduoduo.misc.config.data_cache_util", DataCacheUtil.getInstance());
                return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
            }
        });

        // 关闭自动检查更新
        Beta.autoCheckUpgrade = false;

        // 初始化Bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * The same app id is used to create the API (third argument true) and to register the app; the
     * two must match.
     */
    private void initWechatShare() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        sWechatApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        sWechatApi.registerApp("YOUR_WECHAT_APP_ID");
    }

}
