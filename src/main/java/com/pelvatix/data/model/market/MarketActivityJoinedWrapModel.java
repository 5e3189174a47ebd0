/*
 * Models a response whose payload is a list that reuses the activity entry type nested in
 * MarketActivityWrapModel, so both responses share one element shape.
 */
package com.pelvatix.data.model.market;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

public class MarketActivityJoinedWrapModel extends BaseResponse<MarketActivityJoinedWrapModel.DataDTO> {
    @NoArgsConstructor
    @Data
    public static class DataDTO {
        private List<MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO> resModels;
    }
}
