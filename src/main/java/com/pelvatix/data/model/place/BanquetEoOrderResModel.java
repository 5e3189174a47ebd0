/*
 * Gson-bound response for one banquet event order sheet: BaseResponse carries a Data whose
 * resModel is the whole sheet. EoOrderModel holds the header fields and money totals, plus lists
 * of meal periods, venues, room spans, ceremony spans and department preparations. Each list
 * element is its own Lombok bean here, or is borrowed from BanquetOrderDetailResModel,
 * AreaTableModel, PreOrderDishesClassifyResModel or BanquetGiftListResModel. Those borrowed types
 * must keep the JSON field names this sheet expects. Dates and times are plain ints and longs, not
 * Date objects, so formatting them is left to the screen.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


/**
 * A banquet order as an event order (EO) sheet (getBanquetEoOrderDetail): data.resModel is the
 * sheet (BanquetEoOrderActivity), the nested models are its rows.
 * Dates are yyyyMMdd, times HHmm, booking spans yyyyMMddHHmm.
 */
public class BanquetEoOrderResModel extends BaseResponse<BanquetEoOrderResModel.Data> {

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * The single sheet; it is null when the response has no resModel, so readers check it
         * before use.
         */
        private EoOrderModel resModel;
    }

    /**
     * The sheet: people in charge, the banquet, guests, meals, venues, rooms, ceremony, money and
     * the departments' preparation.
     */
    @lombok.Data
    public static class EoOrderModel implements Serializable {
        private int id;
        private int orderStatus;
        private int userSeviceID;
        private String userSeviceName;
        private int orderReceiveUser;
        private String orderReceiveUserName;
        private int orderFollowUser;
        private String orderFollowUserName;
        private String receptionUserName;
        private String plannerName;
        private String supervisorName;
        private String subject;
        private String banquetType;
        private int banquetTime;
        private int mealTimeTypeID;
        private String waterLabel;
        private String cardNO;
        private long createTime;
        private List<GuestModel> guestList;
        private List<EoOrderFoodTimeModel> foodList;
        private String foodRemark;
        /**
         * Each fee total arrives from the server as sent; nothing here sums foodList, placeList,
         * roomList or riteList to produce it.
         */
        private double foodFeeTotal;
        private double deposit;
        private String depositRemark;
        private double wholeConsume;
        private double finalConsume;
        private double preMoney;
        private List<EoOrderPlaceModel> placeList;
        private String fieldRemark;
        private double fieldFeeTotal;
        private List<EoOrderRoomTimeModel> roomList;
        private String roomRemark;
        private double roomFeeTotal;
        /**
         * Element type comes from BanquetOrderDetailResModel, so the sheet and the banquet order
         * detail share one ceremony span shape.
         */
        private List<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> riteList;
        private String riteRemark;
        private double riteFeeTotal;
        private List<EoOrderPrepareModel> prepareList;
    }

    /**
     * One meal period with its tables, set meal, wine and gifts.
     */
    @lombok.Data
    public static class EoOrderFoodTimeModel implements Serializable {
        /**
         * mealDate is yyyyMMdd and mealTime is HHmm, both as ints, so leading zeros are lost:
         * 09:30 arrives as 930 and needs zero padding to four digits before it is split into hours
         * and minutes.
         */
        private int mealDate;
        private int mealTime;
        private int mealTimeTypeID;
        private int tableCount;
        private String tableMode;
        private int setTableCountSum;
        private int totalNumberOfTables;
        private String requirement;
        /**
         * Declared as ArrayList rather than List, so Gson builds an ArrayList here.
         */
        private ArrayList<AreaTableModel.TableModel> itemList;
        private int foodSetMealType;
        private double foodPriceStandard;
        private ArrayList<BanquetOrderDetailResModel.PicturePackageModel> setMealImgList;
        /**
         * Set meal and wine details reuse the pre-order dish model; an entry with isSetFood 1, 2
         * or 3 carries its groups in setFoodList.
         */
        private ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> setMealDetailList;
        private String setMealRemark;
        private int wineSetMealType;
        private double winePriceStandard;
        private ArrayList<BanquetOrderDetailResModel.PicturePackageModel> wineImgList;
        private ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> wineDetailList;
        private String wineRemark;
        /**
         * Same gift type that getBanquetGiftList returns, so gift rows can be rendered by the same
         * code.
         */
        private ArrayList<BanquetGiftListResModel.BanquetGiftModel> giftList;
        private String giftRemark;
    }

    /**
     * One venue booking; arriveDate is yyyyMMdd, and beginTime and endTime are HHmm ints with the
     * same lost leading zero as meal times.
     */
    @lombok.Data
    public static class EoOrderPlaceModel implements Serializable {
        private String subject;
        private String fieldName;
        private int arriveDate;
        private int beginTime;
        private int endTime;
        private String fieldLayout;
        private int putTableNum;
        private int fieldLayoutOfPeoples;
        private long entryTime;
        /**
         * Prices come as Strings, not doubles, so they are shown as given and are not added into
         * fieldFeeTotal here.
         */
        private String referencePrice;
        private String agreePrice;
        private String remark;
    }

    /**
     * One room booking span with the rooms booked in it.
     */
    @lombok.Data
    public static class EoOrderRoomTimeModel implements Serializable {
        /**
         * A long is needed because yyyyMMddHHmm has twelve digits, and any twelve-digit value
         * exceeds int's maximum of 2147483647; an eight-digit yyyyMMdd date fits in an int.
         */
        private long bookStartDate;
        private long bookEndDate;
        private List<EoOrderRoomModel> itemList;
    }

    @lombok.Data
    public static class EoOrderRoomModel implements Serializable {
        private String roomShape;
        private int roomCount;
        private String remark;
    }

    @lombok.Data
    public static class EoOrderCelebrateTimeModel implements Serializable {
        private long bookStartDate;
        private long bookEndDate;
        private List<EoOrderCelebrateModel> itemList;
    }

    /**
     * One facility line of a ceremony span: a name, a count with its unit, and a remark.
     */
    @lombok.Data
    public static class EoOrderCelebrateModel implements Serializable {
        private String facilityName;
        private int facilityCount;
        private String unit;
        private String remark;
    }

    /**
     * One department's preparation; confirmStatus 1 once its leader has confirmed it.
     */
    @lombok.Data
    public static class EoOrderPrepareModel implements Serializable {
        /**
         * One department's row in prepareList; id identifies the row, and leaderID names the user
         * expected to confirm it.
         */
        private int id;
        private String departmentName;
        private int leaderID;
        private String leaderUserName;
        private String remark;
        /**
         * 1 once the leader has confirmed; other values mean not yet confirmed.
         */
        private int confirmStatus;
    }
}
