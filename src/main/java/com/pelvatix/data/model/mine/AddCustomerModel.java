/*
 * Response for adding a customer; its payload returns only an integer id.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

public class AddCustomerModel extends BaseResponse<AddCustomerModel.Data> {

    @lombok.Data
    public static class Data {
        private int id;
    }
}
