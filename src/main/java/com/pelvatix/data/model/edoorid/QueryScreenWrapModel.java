/*
 * Response model for the screen-content query, wrapping DataDTO in BaseResponse. DataDTO groups
 * order and screen state with image and video lists, price-tag menu items and personal content.
 * Image and Video both implement MultiItemEntity with fixed item types 0 and 1, so they can sit
 * together in one multi-type list. Lombok @Data generates the accessors.
 */
package com.pelvatix.data.model.edoorid;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;

/**
 * 查询投屏内容
 */
public class QueryScreenWrapModel extends BaseResponse<QueryScreenWrapModel.DataDTO> {

    @Data
    public static class DataDTO {

        /**
         * A long, so large order IDs are not truncated the way they would be in an int.
         */
        private long orderID;
        /**
         * 订单类型
         */
        private int orderType;
        /**
         * 投屏状态
         */
        private int screenState;

        /**
         * cycleImgs and tableImgs hold Image items with item type 0, so either list can be merged
         * with cycleVideos into one mixed list.
         */
        private List<Image> cycleImgs;
        /**
         * 展示门店图片
         */
        private List<Image> showShopImgs;
        private List<Image> tableImgs;
        /**
         * 循环视频
         */
        private List<Video> cycleVideos;
        /**
         * 价格标签终端内容
         */
        private PriceTagContentDTO priceTagContent;
        /**
         * 个性化内容
         */
        private ScreenContentDTO screenContent;

        @Data
        public static class PriceTagContentDTO {

            /**
             * Reuses the menu item type from ScreenSettingWrapModel, so any change to that class
             * also changes the shape of this field.
             */
            private List<ScreenSettingWrapModel.DataDTO.PriceTagSettingDTO.MenuItemDTO> menuItem;
        }

        @Data
        public static class ScreenContentDTO {
            /**
             * 专属服务
             */
            private ExclusiveServiceDTO exclusiveService;
            /**
             * 欢迎词
             */
            private String privateCustomWelcomeMessage;
            /**
             * 预约信息
             */
            private ReserveMessageDTO reserveMessage;
            /**
             * Image items here also have item type 0, so they can be combined with
             * privateCustomVideos.
             */
            private List<Image> privateCustomImgs;
            /**
             * 循环视频
             */
            private List<Video> privateCustomVideos;

            @Data
            public static class ExclusiveServiceDTO {
                /**
                 * 姓名
                 */
                private String userSeviceName;
                /**
                 * 电话
                 */
                private String userSeviceMobile;
            }

            @Data
            public static class ReserveMessageDTO {
                /**
                 * 预约人姓名
                 */
                private String bookerName;
                /**
                 * 预约人电话
                 */
                private String bookerTel;
                /**
                 * 就餐时间
                 */
                private int mealTime;
            }
        }
    }

    @Data
    public static class Image implements MultiItemEntity {
        public Image(String url) {
            this.url = url;
        }

        /**
         * Required because declaring Image(String) removes Java's default constructor, and Lombok
         * does not add one when a constructor already exists.
         */
        public Image() {
        }

        private String url;

        @Override
        public int getItemType() {
            // Always 0. An adapter reading this list needs a layout for both 0 and Video's 1.
            return 0;
        }
    }

    @Data
    public static class Video implements MultiItemEntity {
        public Video(String url) {
            this.url = url;
        }

        /**
         * Kept for the same reason as Image's no-argument constructor.
         */
        public Video() {
        }

        private String url;

        @Override
        public int getItemType() {
            // Always 1, distinct from Image's 0, so videos and images can be told apart in one
            // list.
            return 1;
        }
    }


}
