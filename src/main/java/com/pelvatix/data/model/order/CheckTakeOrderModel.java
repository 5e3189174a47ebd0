/*
 * Response model whose payload carries one boolean telling whether taking an order is enabled.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import lombok.ToString;

@ToString
public class CheckTakeOrderModel extends BaseResponse<CheckTakeOrderModel.Data> {

  @lombok.Data
  public static class Data {

    private boolean isEnableTakeOrder;

  }
}
