/*
 * Response model for an order change request, with a BaseResponse whose Data payload holds one
 * resModel. That resModel carries a single changed order, a list of changed orders, and table
 * entries of type AreaTableModel.TableModel. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString for each nested class, so fields are reached through those accessors.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OrderChangeToMtModel extends BaseResponse<OrderChangeToMtModel.Data> {

    @lombok.Data
    public static class Data {
        private OrderChangeToMtResModel resModel;
    }

    @lombok.Data
    public static class OrderChangeToMtResModel {
        private OrderChangeModel outsideChannelUpdateOrder;
        private List<OrderChangeModel> outsideChannelUpdateOrderList;
        private List<AreaTableModel.TableModel> tableItemModels;
    }

    @lombok.Data
    public static class OrderChangeModel implements Serializable {
        private int areaID;
        private String areaName;
        private int bookerGender;
        private String bookerName;
        private String bookerTel;
        private int id;
        private int isAgree;
        private int mealDate;
        private int mealTime;
        private int mealTimeTypeID;
        private int orderID;
        private String outerOrderID;
        private int people;
        private String requirement;
        private int tableID;
        private String tableName;
        private int tableType;
        private String tableTypeName;
        private String createTime;
        private String modTime;
        private String modUser;
        private String createUser;
    }
}
