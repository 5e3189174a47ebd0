package com.pelvatix.router.entity;

import lombok.Getter;

/**
 * 路由接口返回：code 为 "000"、msg 为 "SUCCESS" 时成功
 */
@Getter
public class BaseResponse<T> {
    private String code;
    private String msg;
    private T data;
}
