/*
 * Models the payload of a BaseResponse for an order status change as nested Lombok @Data holders
 * with generated accessors, equals, hashCode and toString, and no other behaviour. Data wraps an
 * MqDataEntity, which groups meal date and meal time fields with a BeansEntity of order item IDs
 * and linked-table entries and a list of per-table status records.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * 修改订单
 */
public class ModifyOrderStatusModel extends BaseResponse<ModifyOrderStatusModel.Data> {
    /**
     * ChangeTableInfoEntity embeds this through its tableChangeInfo field, and its time is kept as
     * a plain String.
     */
    @lombok.Data
    public static class TableChangeInfoEntity {
        private String changeTableName;
        private String changeTableTime;
        private String changeTableUser;
    }

    /**
     * No other class in this model refers to this one.
     */
    @lombok.Data
    public static class ChangeTableInfoEntity {
        private int id;
        private int areaID;
        private String areaName;
        private int linkTableNum;
        private String modUser;
        private String optUserFirstLetter;
        private TableChangeInfoEntity tableChangeInfo;
        private int tableID;
        private String tableName;
        private int tableSortKey;
        private List<String> linkTableNames;
    }

    /**
     * Instances of this class are held in the BeansEntity.orderLinkTableMqBeans list.
     */
    @lombok.Data
    public static class OrderLinkTableMqBeansEntity {
        private int id;
        private int linkTableNum;
        private String optUser;
        private String optUserFirstLetter;
        private String requirement;
        private List<String> linkTableNames;
    }

    @lombok.Data
    public static class TableStatusEntity {
        /**
         * These int fields are primitives, so any never set stay 0 and cannot be told apart from a
         * real zero.
         */
        private int status;
        private int tableID;
        private int orderID;
        private int id;
        private int bookerGender;
        private String bookerName;
        private String bookerTel;
        private int bookTableCount;
        private int bookPeople;
        private int bookerID;
        private int userServiceID;
        private String userServiceName;
        private int orderCount;
        private int isNewBooker;
        private int rfmTypeID;
        private String lockTableReason;
        private int lastVisitStatus;
        private int isHaveOrderPersonalize;
        private int isImportant;
        private int placeOrderID;
        private int isPreviousMealTypeBook;
    }

    @lombok.Data
    public static class BeansEntity {
        private List<Integer> orderItemIDs;
        private List<OrderLinkTableMqBeansEntity> orderLinkTableMqBeans;
    }

    @lombok.Data
    public static class MqDataEntity {
        /**
         * mealDate is an int rather than a date type, so its format is whatever the producer
         * supplies.
         */
        private int mealDate;
        private int mealTimeTypeID;
        private BeansEntity beans;
        private List<TableStatusEntity> tableStatus;
    }

    @lombok.Data
    public static class Data {
        /**
         * Data is the type argument given to BaseResponse, so this field is reached through the
         * response payload.
         */
        private MqDataEntity mqData;
    }
}
