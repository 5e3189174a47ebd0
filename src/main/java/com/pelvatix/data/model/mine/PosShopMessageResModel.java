/*
 * Response type whose BaseResponse payload is the nested model, holding group and shop IDs, a flag
 * and an integer date.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

import lombok.Data;

public class PosShopMessageResModel extends BaseResponse<PosShopMessageResModel.PosShopMessageModel> {

    /**
     * Lombok generates accessors, equals, hashCode and toString for these fields.
     */
    @Data
    public static class PosShopMessageModel{

        private int HLLGroupID;
        private int HLLShopID;
        private boolean flag;
        private int nowDate;
    }
}
