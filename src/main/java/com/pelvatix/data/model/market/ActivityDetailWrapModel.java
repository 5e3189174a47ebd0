/*
 * Holds the response for one marketing activity's details. BaseResponse's type parameter is fixed
 * to DataDTO, which wraps a single ResModelDTO. That activity carries nested lists of ticket
 * entries, image entries and content entries. Every nested class uses Lombok @Data, which
 * generates the accessors, equals, hashCode and toString. Content entries also serve as multi-type
 * list items, so their contentType values must line up with the item types an adapter registers.
 */
package com.pelvatix.data.model.market;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;

/**
 * Only the payload type is fixed here; envelope fields and their handling belong to BaseResponse.
 */
public class ActivityDetailWrapModel extends BaseResponse<ActivityDetailWrapModel.DataDTO> {

    @Data
    public static class DataDTO{
        /**
         * A single activity object, not a list; it stays null until assigned.
         */
        private ResModelDTO resModel;
        @Data
        public static class ResModelDTO{
            /**
             * 活动介绍/活动描述
             */
            private String activityDesc;
            /**推广活动备注/添加备注*/
            private String eventRemark;
            private String activityName;
            /**营销活动进度*/
            private int activityProgress;
            private String backgroundColor;
            private String buttonName;
            private int canJoinActivity;

            /**
             * startDate and endDate are ints while Ticket.effectTime is a long, and the generated
             * getters and setters follow these field types, so changing a type changes every
             * caller's signature.
             */
            private int endDate;
            /**
             * Each entry is a Ticket, declared below, rather than a DTO-suffixed class.
             */
            private List<Ticket> eventDetailList;
            private int groupID;

            /**
             * The activity appears under three numeric or text forms: id is a long,
             * marketingActivityID here is a String, and the image entries' marketingActivityID is
             * an int. Comparing them needs an explicit conversion.
             */
            private long id;

            /**营销活动ID*/
            private String marketingActivityID;

            private String imageUrl;

            private int isBanquetHallPromotion;
            private int isOpenMobileCheck;
            private int isUseButton;
            private List<MarketingActivityImgsListDTO> marketingActivityImgsList;
            private int marketingAreaID;
            /**营销活动代金券*/
            private String marketingCouponID;
            /**分享渠道*/
            private String sharingChannel;
            /**分享内容*/
            private String sharingContent;
            /**分享*/
            private String sharingTheme;
            private int shopID;
            private int startDate;
            /**缩略图*/
            private String thumbnailUrl;
            /**活动链接*/
            private String marketingActivityLink;
            /**营销活动海报*/
            private String posterUrl;

            /**文本说明 or 外卖商品*/
            private List<TakeoutContentListDTO> takeoutContentList;
            @Data
            public static class MarketingActivityImgsListDTO{
                private int id;

                /**照片*/
                private String imageUrl;

                /**
                 * This is an int, while the parent's marketingActivityID is a String.
                 */
                private int marketingActivityID;
                /**资源图片*/
                private int imageResId;

            }

            @Data
            public static class Ticket{
                private String discountRate;
                private long effectTime;
                private int effectType ;
                private long itemID;
                /**礼品券ID*/
                private long giftID;
                private int giftType;
                private String giftName;
                /**礼品券类型名称*/
                private String giftTypeName;
                /**领取之日起，N天后过期*/
                private int giftValidUntilDayCount;
                /**金额*/
                private String giftValue;
                private String pointValue;
                /**剩余数量*/
                private int remainingCount;
                private int sendCount;
                private int totalCount;
                private String validUntilDate;
                /**礼品券的货币类型*/
                private String giftValueCurrencyType;
                /**密码*/
                private String giftPWD;
                private String giftRemark;
                private String showUsingRemark;
                /**使用时抵扣到账户*/
                private String deductToValue;
                /**使用时抵扣本金券or赠送金券*/
                private int deductValueType;

            }

            @Data
            public static class TakeoutContentListDTO implements MultiItemEntity {
                /**外卖商品*/
                private FoodModelDTO foodModel;
                /**
                 * 内容类型，同时作为列表项类型
                 */
                private int contentType;

                /**外卖活动图文详情内容主键*/
                private String idStr;
                /**照片URl*/
                private String imgUrl;

                /**文本框*/
                private String plainText;
                /**方便排序*/
                private int sortKey;


                /**
                 * Returns contentType unchanged, so the list item type equals the content type. An
                 * entry whose contentType was never set reports type 0.
                 */
                @Override
                public int getItemType() {
                    return contentType;
                }
                @Data
                public static class FoodModelDTO {

                    /**实际商品库存*/
                    private String foodAmountMax;
                    /**实际商品照片*/
                    private String imgUrl;

                    private String menuItemName;
                    /**单品价格*/
                    private double skuPrice;
                }
            }


        }
    }
}
