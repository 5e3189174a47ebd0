/*
 * Models a place-booking grid response: a BaseResponse whose payload carries order events, place
 * types and time slots. Each order event holds the fieldID and timeID of its cell plus UI state
 * such as showStatus, and it can reference a PlaceTypeModel and a PlaceTimeModel directly.
 * Lombok's Data annotation generates the getters, setters, equals, hashCode and toString for every
 * nested class.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlaceOrderListModel extends BaseResponse<PlaceOrderListModel.Data> {

    /**
     * Payload type bound to BaseResponse's type parameter; its three lists are independent and any
     * of them may be null if never set.
     */
    @lombok.Data
    public static class Data {
        private List<PlaceOrderModel> placeOrders;//订单事件集合
        private List<PlaceTypeModel> placeFieldVOs;//场地类型集合
        private List<PlaceTimeModel> placeTimeDOs;//时间集合
    }

    /**
     * Java serialization of an instance needs every non-null object it references to be
     * serializable; the nested types from this file that it references all implement Serializable.
     */
    @lombok.Data
    public static class PlaceOrderModel implements Serializable {
        private int arriveDate;
        private int fieldID;//场地id
        private int timeID;//时间id
        /**
         * Item-level orders for this cell, each with its own orderID and orderStatus.
         */
        private List<PlcaeOrderItemModel> cellOrderList;
        ///////////////////////////////////////////////////////////////////////////
        // UI相关字段
        ///////////////////////////////////////////////////////////////////////////
        private int id;//item
        private int orderID;//订单事件id
        private int userSeviceID;//场地类型id
        private boolean isOccupied;//是否被占用
        private boolean isCanOccupied;//是否可以占用，比如当天今天之前的事件不可占用
        private int showStatus;/*订单状态
            0.默认，未被占用，可以有操作
            1.未被占用，缩小中
            2.选中状态
            3.选中状态，已经下单
            4.被其它人占用
            5.天色暗下来
            6.正在下单中
            7.此时下单已经成功
       */
        private PlaceTypeModel placeTypeModel;//订单所关联的场地
        private PlaceTimeModel placeTimeModel;//订单所关联的时间
        private long addTime;//下单时间
        private int orderStatus;//订单的状态
        private long entryTime;//入场时间
        private double agreePrice;//成交价
        private String remark;//备注
        private ArrayList<BanquetOrderDetailResModel.AccessoryModel> imgListReq;//附件图片
        /**
         * Held beside fieldID, so a second field ID can be kept apart from the current one.
         */
        private int originFieldID;//源fieldid
    }

    @lombok.Data
    public static class PlcaeOrderItemModel implements Serializable {
        private String bookerName;
        private int orderID;
        private int orderItemID;
        private int orderStatus;/*订单状态 ：
                                                     1,已点单2，已下单3，已送单4，已接单5，已支付6.已经改价
                                                     7，已取消8,已预定9,已确认(商家)10,已锁定11,退货12,换货13，维修14,返修15,完成
                                                     */
        private String subject;
    }

    @lombok.Data
    public static class PlaceTypeModel implements Serializable {
        private String fieldName;
        private int fieldType;
        private int minPrice;
        private int sortKey;
        private int fieldID;
        /**
         * Lombok's setter stores the passed list reference as is.
         */
        private List<PlaceLayoutModel> placeFieldTags;//规格集合
        private String fieldLayout;// 默认显示的tagName，例如大厅，包厢
        private int fieldLayoutOfPeoples;//默认显示的布局对应的人数
        private int peoples;//场地人数最大值
        private int putTableNum;//摆台数
        private double referencePrice;//参考价
    }

    @lombok.Data
    public static class PlaceLayoutModel implements Serializable {
        private int fieldID;
        private int layoutOfPeoples;
        private String tag;
        private int tagType;/*0无法搜索，1可以搜索*/
    }

    @lombok.Data
    public static class PlaceTimeModel implements Serializable {
        private int timeID;
        private int beginTime;
        private int endTime;
    }
}
