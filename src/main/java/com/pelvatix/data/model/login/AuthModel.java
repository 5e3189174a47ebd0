/*
 * Response carrying an auth token and its expiry in seconds; extends BaseResponse without a type
 * argument.
 */
package com.pelvatix.data.model.login;

import com.pelvatix.data.entity.BaseResponse;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class AuthModel extends BaseResponse {

    private String authToken;
    private int tokenExpireSecond;
}
