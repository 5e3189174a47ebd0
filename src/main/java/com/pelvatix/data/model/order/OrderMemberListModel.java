/*
 * Models a response whose payload lists order members along with adult and child totals. The
 * nested Data type is the generic argument of BaseResponse, and Lombok generates accessors,
 * equals, hashCode and toString for both nested types.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class OrderMemberListModel extends BaseResponse<OrderMemberListModel.Data> {

    @lombok.Data
    public static class Data {
        /**
         * These fields are public and also get Lombok getters and setters, so callers can reach
         * them either way.
         */
        public List<OrderMemberModel> resModels;
        public int totalAldultCount;
        public int totalChildCount;
    }

    @lombok.Data
    public static class OrderMemberModel {
        private int id;
        private int aldultCount;
        private int bookerGender;
        private int bookerID;
        private String bookerImage;
        private String bookerName;
        private String bookerTel;
        private int childCount;
        private String remark;
        private int signInStatus;
        private int orderID;
        private String licensePlate;
    }
}
