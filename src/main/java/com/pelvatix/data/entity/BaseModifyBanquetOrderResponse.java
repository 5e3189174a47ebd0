/*
 * The common response envelope plus a list of charge items of type C, which has a getter only.
 */
package com.pelvatix.data.entity;

import java.util.List;

import lombok.Getter;

/**
 * 宴会修改订单返回：另带服务器的定金列表 chargeItemListReq
 */
@Getter
public class BaseModifyBanquetOrderResponse<D, C> extends BaseResponse<D> {
    private List<C> chargeItemListReq;
}
