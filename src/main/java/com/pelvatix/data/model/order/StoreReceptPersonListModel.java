/*
 * Response wrapper listing reception staff that reuses StoreUserServiceModel as its element type,
 * so both lists share one shape.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class StoreReceptPersonListModel extends BaseResponse<StoreReceptPersonListModel.Data> {

  @lombok.Data public static class Data {
    private List<StoreUserServiceListModel.StoreUserServiceModel> resModels;

  }
}
