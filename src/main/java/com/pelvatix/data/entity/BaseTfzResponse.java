/*
 * A separate envelope with its own result code, message and payload, all read through getters
 * only.
 */
package com.pelvatix.data.entity;

import lombok.Getter;

/**
 * 台网接口返回的基础数据：resultcode 为 "000" 时成功
 */
@Getter
public class BaseTfzResponse<T> {
    private String resultcode;
    private String resultmsg;
    private T data;
}
