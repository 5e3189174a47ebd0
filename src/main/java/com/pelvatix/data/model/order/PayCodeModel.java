/*
 * Carries a single pay code string as the BaseResponse payload.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

public class PayCodeModel extends BaseResponse<PayCodeModel.Data> {


    @lombok.Data
    public static class Data {
        private String payCode;
    }
}
