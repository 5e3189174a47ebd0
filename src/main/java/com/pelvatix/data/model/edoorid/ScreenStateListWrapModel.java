/*
 * Response model whose DataDTO holds a resModels list of AreaTableModel.AreaModel entries, with
 * accessors generated by Lombok's @Data.
 */
package com.pelvatix.data.model.edoorid;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.order.AreaTableModel;

import java.util.List;

import lombok.Data;

public class ScreenStateListWrapModel extends BaseResponse<ScreenStateListWrapModel.DataDTO> {

    @Data
    public static class DataDTO {
        private List<AreaTableModel.AreaModel> resModels;
    }
}
