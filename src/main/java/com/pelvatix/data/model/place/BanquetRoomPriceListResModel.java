/*
 * Response model for room prices: the payload Data wraps a ResModel holding a room count, a type
 * code and a rate list. The rate list reuses BanquetRoomListResModel.RoomRateModel, so rates here
 * share a type with the room list.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * 酒店房间价格列表
 */
public class BanquetRoomPriceListResModel extends BaseResponse<BanquetRoomPriceListResModel.Data> {

    @NoArgsConstructor
    @lombok.Data
    public static class Data {
        private ResModel resModel;
    }

    @NoArgsConstructor
    @lombok.Data
    public static class ResModel {
        private int RoomCount;
        private String RoomTypeCod;
        private List<BanquetRoomListResModel.RoomRateModel> RoomRateList;
    }
}
