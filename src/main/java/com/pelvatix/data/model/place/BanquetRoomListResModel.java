/*
 * Response models for a room listing: the BaseResponse payload Data holds a list of
 * BanquetRoomModel and an isOpenHotel flag, each room carries its own fields and a list of
 * RoomRateModel, and each rate holds per-date prices with a code and name. Lombok generates the
 * accessors, equals/hashCode/toString and the no-arg constructors.
 */
package com.pelvatix.data.model.place;

import android.text.TextUtils;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

import lombok.NoArgsConstructor;

/**
 * 获得活动包场信息
 */
public class BanquetRoomListResModel extends BaseResponse<BanquetRoomListResModel.Data> {

    @NoArgsConstructor
    @lombok.Data
    public static class Data {

        private List<BanquetRoomModel> roomList;

        private int isOpenHotel;
    }

    @NoArgsConstructor
    @lombok.Data
    public static class BanquetRoomModel implements Serializable {

        /**
         * id : 1
         * roomID : 260
         * roomShape : 圆桌
         * referencePrice : 13.0
         * roomCount : 30
         * agreePrice: 0.0,
         * roomCode: "10001"
         * bedShape: "大床",
         * roomArea: 40.0,
         * remark: "51",
         * orderID: 0,
         * txRoomCount: 0,
         */

        private int id;
        private int roomID;
        private String roomShape;
        private double referencePrice;
        private int roomCount;
        private double agreePrice;
        private String roomCode;
        private String bedShape;
        private double roomArea;
        private String remark;
        private int orderID;
        private int txRoomCount;

        private String RoomTypeCode;
        private String RoomTypeName;
        private String RateCode;
        private String RateName;

        private List<RoomRateModel> RoomRateList;
        /**
         * The room's own isOpenHotel, not the one on Data, decides how getRoomPriceType labels the
         * price.
         */
        private int isOpenHotel;
        /**
         * Lombok names the accessors for this boolean isSelected() and setSelected(), not
         * isIsSelected().
         */
        private boolean isSelected;

        private int roomCountInput;

        /**
         * 获取房间的价格类型
         */
        public String getRoomPriceType() {
            // The label is chosen in order: a non-empty RateName, then the first rate's name, then
            // "参考价". For example, with isOpenHotel 1, an empty RateName and a single rate named X,
            // the result is X. With any other isOpenHotel value, the result is always "参考价".
            if (isOpenHotel == 1) {
                if (TextUtils.isEmpty(RateName)) {
                    if (RoomRateList == null || RoomRateList.isEmpty()) {
                        return "参考价";
                    } else {
                        return RoomRateList.get(0).getRateName();
                    }
                } else {
                    return RateName;
                }
            }

            return "参考价";
        }
    }

    @NoArgsConstructor
    @lombok.Data
    public static class RoomRateModel implements Serializable {
        private List<Double> DateRate;
        private String RateCode;
        private String RateName;
    }
}
