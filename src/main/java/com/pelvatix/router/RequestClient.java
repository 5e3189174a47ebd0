/*
 * Holds one Retrofit-made ApiService whose responses Gson parses and which returns RxJava 2 types.
 */
package com.pelvatix.router;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 路由服务的 Retrofit 客户端：地址为 Const.ROUTER_BASE_URL，系统属性 dingduoduo.server 设置时为该服务器
 */
public class RequestClient {

    /**
     * Built at construction, so the system property is read once per RequestClient instance.
     */
    private final ApiService mApiService = new Retrofit.Builder()
            .baseUrl(System.getProperty("dingduoduo.server", Const.ROUTER_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService.class);

    public ApiService getApiService() {
        return mApiService;
    }
}
