/*
 * Response model whose payload wraps a list of store user service entries, reusing the
 * StoreUserServiceListModel.StoreUserServiceModel type.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * <p>
 * 商户用户列表返回参数
 */
public class GroupStoreUserServiceListModel extends BaseResponse<GroupStoreUserServiceListModel.Data> {
    @lombok.Data
    public static class Data {
        /**
         * Adds one more level of nesting, so callers read the list through data, then resModel,
         * then currentShopUserList.
         */
        private ResModel resModel;
    }

    @lombok.Data
    public static class ResModel {
        private List<StoreUserServiceListModel.StoreUserServiceModel> currentShopUserList;
    }
}
