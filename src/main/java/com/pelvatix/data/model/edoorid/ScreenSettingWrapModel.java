/*
 * Holds a device screen-settings response as plain nested data classes with no logic of their own.
 * DataDTO carries a price-tag group, a screen group and an int type; Lombok generates accessors,
 * equals, hashCode, toString and the empty constructor, so instances start empty and are filled
 * through setters.
 */
package com.pelvatix.data.model.edoorid;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

public class ScreenSettingWrapModel extends BaseResponse<ScreenSettingWrapModel.DataDTO> {

    @NoArgsConstructor
    @Data
    public static class DataDTO {
        private PriceTagSettingDTO priceTagSetting;
        private ScreenSettingDTO screenSetting;
        /**
         * An empty-constructed instance leaves type at 0 and both settings groups null until they
         * are set.
         */
        private int type;

        @NoArgsConstructor
        @Data
        public static class PriceTagSettingDTO {
            private String appDeviceID;
            private int callServiceGapTime;
            private int electronPriceTagDesc;
            private int refreshTime;
            private int imageDisplayStrategy;
            private String electronPriceTagImage;
            private String electronPriceTagNameColor;
            private String electronPriceTagPriceColor;
            /**
             * The menu list is null, not empty, until set, so readers must check it before
             * iterating.
             */
            private List<MenuItemDTO> menuItem;
            private int showState;
            private int tableID;
            private String tableName;
            private int tableAreaID;
            private String tableAreaName;
            private String userInfo;

            @NoArgsConstructor
            @Data
            public static class MenuItemDTO {
                private int menuItemID;
                private String menuItemName;
                /**
                 * The price is kept as a String, so any arithmetic on it needs parsing first.
                 */
                private String skuPrice;
                private String menuItemDetail;
                private String skuUnit;
            }
        }

        @NoArgsConstructor
        @Data
        public static class ScreenSettingDTO {
            /**
             * Many field names repeat those of PriceTagSettingDTO, but the classes are separate,
             * so a field added to one is not available on the other.
             */
            private String appDeviceID;
            private int callServiceGapTime;
            private int isAllowCallWaiter;
            private int imageDisplayStrategy;
            private int isShowExclusiveServiceTell;
            private int isShowPrivateCustomImg;
            private int isShowPrivateCustomVideo;
            private int isShowPrivateCustomWelcomeMessage;
            private int isShowReserveMessage;
            private int notShowTableName;
            private String backgroundImg;
            private String privateCustomColor;
            private int refreshTime;
            private int reserveFeelTime;
            private int showState;
            private int tableID;
            private String tableName;
            private int tableAreaID;
            private String tableAreaName;
            private String userInfo;
        }
    }
}
