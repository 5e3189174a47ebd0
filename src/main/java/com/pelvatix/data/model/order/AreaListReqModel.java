/*
 * Response model whose data holds a list of area models in resModels.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class AreaListReqModel extends BaseResponse<AreaListReqModel.Data> {

    @lombok.Data
    public static class Data {
        private List<AreaTableModel.AreaModel> resModels;
    }
}
