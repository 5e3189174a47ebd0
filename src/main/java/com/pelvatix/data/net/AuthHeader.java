/*
 * Holds the user name and password that RestClient turns into a Basic Authorization header when it
 * fetches an auth token; Builder fills a single instance.
 */
package com.pelvatix.data.net;

import lombok.Getter;

/**
 * 认证信息：取 auth token 的请求以它作 Basic 认证
 */
@Getter
public class AuthHeader {
    private String username;
    private String password;

    public static class Builder {
        /**
         * build returns this same instance, so setter calls on the Builder after build still
         * change the header already handed out.
         */
        private final AuthHeader mHeader = new AuthHeader();

        public Builder username(String username) {
            mHeader.username = username;
            return this;
        }

        public Builder password(String password) {
            mHeader.password = password;
            return this;
        }

        public AuthHeader build() {
            return mHeader;
        }
    }
}
