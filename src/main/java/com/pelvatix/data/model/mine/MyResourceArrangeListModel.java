/*
 * Response model for resource assignment logs: the Data payload carries a list of log entries,
 * each with Lombok-generated accessors.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class MyResourceArrangeListModel extends BaseResponse<MyResourceArrangeListModel.Data> {

    @lombok.Data
    public static class Data {
        private List<BookerAssginStatLogModels> bookerAssginStatLogModels;
    }

    @lombok.Data
    public static class BookerAssginStatLogModels {
        private int allotType;
        private int assignedBookerCount;
        /**
         * Creation time stays a raw String; no date parsing happens here.
         */
        private String createTime;
        private String description;
    }



}
