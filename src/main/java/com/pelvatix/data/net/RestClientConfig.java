/*
 * baseUrl is fixed at construction, while the access token and auth token are set later and read
 * by RestClient on every request.
 */
package com.pelvatix.data.net;

import lombok.Getter;
import lombok.Setter;

/**
 * 请求配置：服务器地址、认证信息，以及登录后得到的 access token 与 auth token
 */
@Getter
@Setter
public class RestClientConfig {
    private final String baseUrl;
    private AuthHeader authHeader;
    private String accessToken;
    private String authToken;

    public RestClientConfig(String baseUrl, AuthHeader authHeader) {
        this.baseUrl = baseUrl;
        this.authHeader = authHeader;
    }
}
