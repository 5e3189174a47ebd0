/*
 * Shared envelope of server answers. Every field has a getter, and only data also has a setter.
 */
package com.pelvatix.data.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * 服务器返回的基础数据：code 为 "000" 时成功，msg/message 为提示信息
 */
@Getter
public class BaseResponse<T> {
    protected String code;
    protected String msg;
    protected String message;
    protected String traceID;
    @Setter
    protected T data;
}
