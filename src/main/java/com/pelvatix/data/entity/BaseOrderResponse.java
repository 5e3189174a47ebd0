/*
 * The common response envelope plus one extra payload of type MQ, with a getter only.
 */
package com.pelvatix.data.entity;

import lombok.Getter;

/**
 * 修改订单返回：另带 mqData（如定金列表）
 */
@Getter
public class BaseOrderResponse<D, MQ> extends BaseResponse<D> {
    private MQ mqData;
}
