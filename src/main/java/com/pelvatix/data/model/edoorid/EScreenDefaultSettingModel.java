/*
 * Typed response for the screen's default settings, with the settings nested two levels deep:
 * BaseResponse carries a DataDTO, which holds one ResponseModelDTO. Lombok @Data generates
 * accessors, equals, hashCode and toString for both nested classes.
 */
package com.pelvatix.data.model.edoorid;

import com.pelvatix.data.entity.BaseResponse;

import lombok.Data;

public class EScreenDefaultSettingModel extends BaseResponse<EScreenDefaultSettingModel.DataDTO> {

    @Data
    public static class DataDTO {


        /**
         * DataDTO's only field, null by default, so callers should check it before reading any
         * setting.
         */
        private ResponseModelDTO resModel;

        @Data
        public static class ResponseModelDTO {

            private int callServiceGapTime;
            private int electronPriceTagDesc;
            private String electronPriceTagImage;
            private String electronPriceTagNameColor;
            private String electronPriceTagPriceColor;
            private int id;
            /**
             * The is* flags are ints, not booleans, so Lombok names their getters getIsX rather
             * than isX.
             */
            private int isAllowCallWaiter;
            private int isShowExclusiveServiceTell;
            private int isShowPrivateCustomImg;
            private int isShowPrivateCustomVideo;
            private int isShowPrivateCustomWelcomeMessage;
            private int notShowTableName;
            private int isShowReserveMessage;
            private int imageDisplayStrategy;
            private String privateCustomColor;
            private int refreshTime;
            private int reserveFeelTime;
            private int showState;
            private String backgroundImg;
        }
    }
}
