package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A banquet order as an event order (EO) sheet (getBanquetEoOrderDetail). Nothing reads the
 * payload as a whole yet, so it stays typed Object; the nested models are the sheet's rows.
 * Dates are yyyyMMdd, times HHmm, booking spans yyyyMMddHHmm.
 */
public class BanquetEoOrderResModel extends BaseResponse<Object> {

    /**
     * One meal period with its tables, set meal, wine and gifts.
     */
    @Data
    public static class EoOrderFoodTimeModel implements Serializable {
        private int mealDate;
        private int mealTime;
        private int mealTimeTypeID;
        private int tableCount;
        private String tableMode;
        private int setTableCountSum;
        private int totalNumberOfTables;
        private String requirement;
        private ArrayList<AreaTableModel.TableModel> itemList;
        private int foodSetMealType;
        private double foodPriceStandard;
        private ArrayList<BanquetOrderDetailResModel.PicturePackageModel> setMealImgList;
        private ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> setMealDetailList;
        private String setMealRemark;
        private int wineSetMealType;
        private double winePriceStandard;
        private ArrayList<BanquetOrderDetailResModel.PicturePackageModel> wineImgList;
        private ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> wineDetailList;
        private String wineRemark;
        private ArrayList<BanquetGiftListResModel.BanquetGiftModel> giftList;
        private String giftRemark;
    }

    @Data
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
        private String referencePrice;
        private String agreePrice;
        private String remark;
    }

    @Data
    public static class EoOrderRoomTimeModel implements Serializable {
        private long bookStartDate;
        private long bookEndDate;
        private List<EoOrderRoomModel> itemList;
    }

    @Data
    public static class EoOrderRoomModel implements Serializable {
        private String roomShape;
        private int roomCount;
        private String remark;
    }

    @Data
    public static class EoOrderCelebrateTimeModel implements Serializable {
        private long bookStartDate;
        private long bookEndDate;
        private List<EoOrderCelebrateModel> itemList;
    }

    @Data
    public static class EoOrderCelebrateModel implements Serializable {
        private String facilityName;
        private int facilityCount;
        private String unit;
        private String remark;
    }

    /**
     * One department's preparation; confirmStatus 1 once its leader has confirmed it.
     */
    @Data
    public static class EoOrderPrepareModel implements Serializable {
        private String departmentName;
        private int leaderID;
        private String leaderUserName;
        private String remark;
        private int confirmStatus;
    }
}
