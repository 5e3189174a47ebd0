/*
 * Wraps a single ResModelsRecord as the payload of BaseResponse.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

public class OrderReserveDetailModel extends BaseResponse<OrderReserveDetailModel.Data> {


    @lombok.Data
    public static class Data {
        ResModelsRecord reserveOrderDTO;
    }
}
