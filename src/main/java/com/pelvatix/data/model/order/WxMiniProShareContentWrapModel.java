/*
 * Response payload nesting a model that holds two time-setting strings and an active flag; Lombok
 * generates accessors and toString, and model stays null until set.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import lombok.ToString;

public class WxMiniProShareContentWrapModel  extends BaseResponse<WxMiniProShareContentWrapModel.DataDTO>{

    @lombok.Data
    @ToString
    public static class DataDTO {

        private ModelDTO model;

        @lombok.Data
        @ToString
        public static class ModelDTO {
            private String afterTimeSetting;
            private String beforeTimeSetting;
            private boolean isActive;
        }


    }


}
