/*
 * Holds data-layer state in one eagerly created instance: a client ID fixed for the life of the
 * process and a volatile auth-token flag.
 */
package com.pelvatix.data.util;

import java.util.UUID;

/**
 * 数据层的运行状态：本客户端的 ID（推送的 traceID 与它相同即为本机发起）和"下一次请求取 auth token"标记
 */
public class DataUtil {

    private static final DataUtil INSTANCE = new DataUtil();

    /**
     * 32 hex characters: a random UUID with its four hyphens removed, made once when the class
     * loads.
     */
    private final String mClientID = UUID.randomUUID().toString().replace("-", "");
    /**
     * volatile, so a value set on one thread is seen by requests made on other threads.
     */
    private volatile boolean mIsRequestAuthToken;

    public static DataUtil getInstance() {
        return INSTANCE;
    }

    public String getClientID() {
        return mClientID;
    }

    public boolean isRequestAuthToken() {
        return mIsRequestAuthToken;
    }

    /**
     * 置为 true 时，下一次请求以认证信息（AuthHeader）代替旧的 auth token 发出
     */
    public void setIsRequestAuthToken(boolean isRequestAuthToken) {
        mIsRequestAuthToken = isRequestAuthToken;
    }
}
