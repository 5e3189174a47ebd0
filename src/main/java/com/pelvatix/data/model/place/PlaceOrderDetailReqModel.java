/*
 * Holds the detail of one place order as a typed response: the generic base is bound to a nested
 * payload that wraps a single order record. That record carries booker, owner and service-staff
 * fields, budgets and remarks, plus lists of charge items, tags and per-field order items. Lombok
 * generates accessors, equals, hashCode and toString for every nested class.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.order.StorelabelListModel;

import java.util.List;

/**
 * Binding the base class's type parameter to the nested Data keeps the payload typed without
 * casts.
 */
public class PlaceOrderDetailReqModel extends BaseResponse<PlaceOrderDetailReqModel.Data>{
    // Fully qualified because the nested class Data shadows the annotation name
    @lombok.Data
    public static class Data{
        /**
         * The payload holds exactly one order record, so a missing record leaves this null.
         */
        private PlaceOrderDetailModel resModel;
    }

    @lombok.Data
    public static class PlaceOrderDetailModel{
        private int bookerGender;
        private int bookerID;
        private String bookerName;
        private String bookerTel;
        private int bookerTypeID;
        private String bookerTypeName;
        private int clientType;
        private String createUser;
        private int depositAmount;
        private String fieldBudget;
        private String fieldRemark;
        private String foodBudget;
        private String foodRemark;
        private int groupID;
        private int id;
        private int isChekced;
        private int isImportant;
        private int isSendSms;
        private int lockPositionSeviceID;
        /**
         * This is the only date-like field declared as long; the others are int.
         */
        private long offerEndDate;
        private int orderEndDate;
        private int orderStartDate;
        private int orderStatus;
        private int peoples;
        private int purpose;
        private String requirement;
        private int rfmID;
        private int rfmSubTypeID;
        private int rfmTypeID;
        private String roomBudget;
        private String roomRemark;
        private int shopID;
        private String subject;
        private int userOwnerID;
        private String userOwnerName;
        private int userSeviceID;
        private String userSeviceMobile;
        private String userSeviceName;
        private int createDate;
        private String contractRefuseRemark;
        /**
         * The element types are nested classes borrowed from other model classes.
         */
        private List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> orderChargeItems;
        private List<StorelabelListModel.StoreLabelModel> orderItemTags;
        private List<OrderItemsModel> orderItems;
    }

    @lombok.Data
    public static class OrderItemsModel{
        private int arriveDate;
        private int beginTime;
        private int endTime;
        private int fieldID;
        private String fieldLayout;
        private int peoples;
        private int fieldLayoutOfPeoples;
        private String fieldName;
        private int id;
        private int orderStatus;
        private String remark;
        private int timeID;
        private int fieldSortKey;
        /**
         * Each item reuses the layout model from the order list for its tags.
         */
        private List<PlaceOrderListModel.PlaceLayoutModel> placeFieldTags;
    }
}
