/*
 * Models the banquet progress response. BaseResponse carries a DataDTO whose one field, resModels,
 * holds the booking details plus three lists of nested records for charges, preparation items and
 * follow-ups. Lombok @Data generates getters, setters, equals, hashCode and toString for each
 * nested class.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;

public class BanquetProgressWrapModel extends BaseResponse<BanquetProgressWrapModel.DataDTO> {

    @Data
    public static class DataDTO {
        private ResModelsDTO resModels;

        @Data
        public static class ResModelsDTO {
            /**
             * banquetTime is a long, while createTime here and in the follow-up records is a
             * String, so the two time fields must be read differently.
             */
            private long banquetTime;
            private String banquetType;
            private String bookerName;
            private String bookerTel;
            private List<ChargeItemListReqDTO> chargeItemListReq;
            private String createTime;
            private String createUser;
            private int eatType;
            private List<PrepareListReqDTO> prepareListReq;
            private List<ShopFeastFollowVOSDTO> shopFeastFollowVOS;

            @Data
            public static class ShopFeastFollowVOSDTO {
                private String adviceOfLeaders;
                /**
                 * 创建时间
                 */
                private String createTime;
                /**
                 * 跟进内容
                 */
                private String followContent;
                /**
                 * 跟进事件
                 */
                private String followEvent;
                /**
                 * 跟进方式
                 */
                private String followMethod;
                /**
                 * 用户名
                 */
                private String followUser;
            }

            @Data
            public static class ChargeItemListReqDTO {
                /**
                 * amount is a primitive double and payDate a long, so both start at zero rather
                 * than null when never set.
                 */
                private double amount;
                private String chargeName;
                private long payDate;
                private String payMethod;
                private String receiptNo;
                private String receiveUserName;
                private String remark;
            }

            @Data
            public static class PrepareListReqDTO {
                private String prepareData;
                /**
                 * The inner list's element type is PrepareListReq, not PrepareListReqDTO; each
                 * group pairs one prepareData string with its own entries.
                 */
                private List<PrepareListReq> prepareListReq;

                @Data
                public static class PrepareListReq {
                    /**
                     * As a primitive int, confirmStatus starts at 0 rather than null.
                     */
                    private int confirmStatus;
                    /**
                     * 名称
                     */
                    private String leaderUserName;
                    /**
                     * 备注
                     */
                    private String remark;
                }
            }
        }
    }
}
