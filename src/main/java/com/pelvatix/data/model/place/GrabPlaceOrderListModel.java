/*
 * Response type whose payload, Data, holds a list of GrabPlaceOrderModel orders, each with its own
 * list of GrabPlaceOrderItemModel items. Orders and items both carry orderID and orderStatus, and
 * Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * @给我的订单列表
 */
public class GrabPlaceOrderListModel extends BaseResponse<GrabPlaceOrderListModel.Data> {

    @lombok.Data
    public static class Data{
        private List<GrabPlaceOrderModel>resModels;

    }

    @lombok.Data
    public static class GrabPlaceOrderModel{
        private String bookerName;
        private String bookerTel;
        private int  groupID;
        private int orderID;
        private int orderStatus;
        private int peoples;
        private String requirement;
        private int shopID;
        private String subject;
        private int userSeviceID;
        private String contractRefuseRemark;
        /**
         * Each item keeps its own orderStatus, so status is held per item as well as per order.
         */
        private List<GrabPlaceOrderItemModel> orderItems;

    }

    @lombok.Data
    public static class GrabPlaceOrderItemModel{
        private int arriveDate;
        private int beginTime;
        private int endTime;
        private int fieldID;
        private String fieldName;
        private int fieldSortKey;
        private int orderID;
        private int orderItemID;
        private int orderStatus;
        private int timeID;

    }
}
