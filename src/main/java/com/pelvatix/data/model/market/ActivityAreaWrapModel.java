/*
 * Models a response whose payload holds a list of marketing area records, each tying an area ID
 * and name to group and shop IDs.
 */
package com.pelvatix.data.model.market;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

public class ActivityAreaWrapModel extends BaseResponse<ActivityAreaWrapModel.DataDTO> {
    @NoArgsConstructor
    @Data
    public static class DataDTO{
        /**
         * No initializer is given, so this list stays null until a setter or caller fills it.
         */
        private List<ResModelsDTO> resModels;

        @NoArgsConstructor
        @Data
        public static class ResModelsDTO {
            private int groupID;
            private int marketingAreaID;
            private String marketingAreaName;
            private int shopID;
        }
    }
}
