/*
 * Response model whose payload carries one classify detail entry, using the nested detail type of
 * the pre-order dish classify response.
 */
package com.pelvatix.data.model.preorder;

import com.pelvatix.data.entity.BaseResponse;

public class PackageClassifyDetailResModel extends BaseResponse<PackageClassifyDetailResModel.Data> {

    @lombok.Data
    public static class Data {
        private PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel resModel;
    }
}
