/*
 * Login response whose payload holds an access token and its expiry time, kept as a string.
 */
package com.pelvatix.data.model.login;

import com.pelvatix.data.entity.BaseResponse;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The outer class only gets toString; its data is reached through the inherited response type.
 */
@ToString
public class LoginModel extends BaseResponse<LoginModel.Data> {

    @Getter
    @Setter
    @ToString
    public static class Data {
        private String access_token;
        private String expire_time;
    }
}
