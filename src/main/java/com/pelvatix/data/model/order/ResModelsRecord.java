/*
 * Flat Lombok bean for one booked order item, filled by Gson from the server's JSON. @Data
 * generates getters, setters, equals, hashCode and toString over every field below, nested lists
 * included. Serializable lets a record go through Java serialization. The three nested static
 * classes are its list elements, along with the record type itself (linked tables) and the booker
 * tag type from CustomerMsgModel.
 */
package com.pelvatix.data.model.order;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One booked order item (a table's order for one meal period), as order lists and pushes send it.
 */
@Data
public class ResModelsRecord implements Serializable {
    private int id;
    private int orderID;
    private int orderItemID;
    private int orderStatus;
    private int orderType;
    private int shopID;
    private String shopName;
    /**
     * mealDate is an int while mealTime and newMealTime are Strings, so the two must not be
     * compared or formatted the same way.
     */
    private int mealDate;
    private String mealTime;
    private String newMealTime;
    private int mealTimeTypeID;
    private int currentMealDate;
    private int currentMealTimeTypeID;
    private int people;
    private int childrenNum;
    private int tableID;
    private String tableName;
    private String tableNames;
    private String tableTypeName;
    private int areaSortKey;
    private int tableSortKey;
    private int bookerID;
    private String bookerName;
    private String bookerTel;
    private int bookerGender;
    private String bookerCompany;
    private String bookerTypeName;
    private String bookerRemark;
    private int birthday;
    private int birthdayFlag;
    private String banquetTypeName;
    private String createTime;
    private String createUser;
    private String licensePlate;
    private String requirement;
    private String reserveNumber;
    private String unitName;
    private int isAgree;
    private int isHaveMenu;
    private int isHaveOrderPersonalize;
    private int isSendSms;
    private int lastVisitStatus;
    private int linkTableNum;
    private int orderBookerVisitCount;
    private int orderFollowUser;
    private String orderFollowUserName;
    private int orderReceiveUser;
    private String orderReceiveUserName;
    private int userSeviceID;
    private String userSeviceName;
    private String userSeviceMobile;
    private String userSevicePosition;
    private int placeOrderID;
    private int priceStandard;
    private int priceStandardType;
    private int setTableCount;
    /**
     * deposit, amount, payWay, receiptCode, receiveDate and depositRemark repeat DepositModel's
     * field names at record level; depositList carries the deposits one by one.
     */
    private double deposit;
    private int receiveUserID;
    private double amount;
    private int payWay;
    private String receiptCode;
    private int receiveDate;
    private String depositRemark;
    private double totalDishes;
    private String waterLabel;
    private int waterLabelIsArrived;
    private int waterLabelIsDo;
    private List<DepositModel> depositList;
    private List<OrderTagModel> orderTagModels;
    /**
     * Same type as the enclosing record, so Lombok's equals, hashCode and toString walk into every
     * linked record as well; a record must not appear in its own linked list, or these calls
     * recurse without end.
     */
    private List<ResModelsRecord> linkTableListShow;
    private List<String> linkTableNames;
    /**
     * Element type is declared in CustomerMsgModel, so both classes read the same tag shape.
     */
    private List<CustomerMsgModel.BookerTagsModel> bookerTags;

    /**
     * One deposit paid on the order.
     */
    @Data
    public static class DepositModel implements Serializable {
        /**
         * Shares names with the record-level deposit fields, and adds id, orderID and
         * receiveUserName for each single deposit.
         */
        private int id;
        private int orderID;
        private double amount;
        private int payWay;
        private String receiptCode;
        private int receiveDate;
        private int receiveUserID;
        private String receiveUserName;
        private String depositRemark;
    }

    /**
     * One special service tag of the order.
     */
    @Data
    public static class OrderTagModel implements Serializable {
        private String name;
    }
}
