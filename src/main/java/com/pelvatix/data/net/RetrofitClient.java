/*
 * Static holder for the CloudService that RestClient registers only when its config has an
 * AuthHeader; it returns null until such a client is built.
 */
package com.pelvatix.data.net;

/**
 * 用例之外的直接请求（文件上传）使用当前 API 服务的 CloudService
 */
public class RetrofitClient {

    private static CloudService sCloudService;

    static void setCloudService(CloudService cloudService) {
        sCloudService = cloudService;
    }

    public static CloudService getCloudService() {
        return sCloudService;
    }
}
