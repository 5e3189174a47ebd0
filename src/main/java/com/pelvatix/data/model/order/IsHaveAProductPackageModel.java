/*
 * Response model whose payload holds a single int field named isHaveAProductPackage.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

/**
 * <p>
 * IsHaveOrNotPackage
 */
public class IsHaveAProductPackageModel extends BaseResponse<IsHaveAProductPackageModel.Data> {
    @lombok.Data
    public static class Data {
        /**
         * Nothing here limits this int to particular values.
         */
        private int isHaveAProductPackage;
    }
}
