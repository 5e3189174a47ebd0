/*
 * Response type whose payload, Data, carries one int count in feastCount, with Lombok-generated
 * accessors.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

/**
 * @给集团宴会订单数
 */
public class GroupBusinessNumberModel extends BaseResponse<GroupBusinessNumberModel.Data> {
    @lombok.Data
    public static class Data{
        private int feastCount;
    }
}
