/*
 * Holds the day report order list as a BaseResponse payload: Data wraps a list of
 * DayReportOrderModel entries, and each entry may nest SelectPlaceModel items plus banquet food
 * and charge lists from BanquetOrderListResModel. The nested classes carry no logic; Lombok @Data
 * supplies their getters, setters, equals, hashCode and toString.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.place.BanquetOrderListResModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Response model of the day report order list.
 */
public class MyOrderDayReportOrderListModel extends BaseResponse<MyOrderDayReportOrderListModel.Data> {

    /**
     * Payload type bound to BaseResponse; its only field is the order list, which stays null
     * unless it is set.
     */
    @lombok.Data
    public static class Data {

        private List<DayReportOrderModel> shopUserOrderDayDataBeans;
    }

    /**
     * One order row whose fields cover both single-customer and banquet orders, with banquet-only
     * fields marked in their comments.
     */
    @lombok.Data
    public static class DayReportOrderModel {
        private int bookerID;
        private double amount;
        private String bookerName;
        private String bookerTel;
        private String mealDateStr;
        private int mealTimeTypeID;
        /*预定状态*/
        private int orderStatus;
        private int orderType;
        private int people;
        private String tableName;
        private String cancellationTime;
        private int cancelOrderType;
        private int mealDate;
        //用餐时段(单客)
        private int mealTime;
        private int orderID;
        //负责人ID(宴会)
        private int userSeviceID;
        //主管Id(宴会)
        private int orderFollowUser;
        //所属人ID(宴会)
        private int orderReceiveUser;
        /**
         * Lombok drops the is prefix for this boolean, so its accessors are isFirstMealTime() and
         * setFirstMealTime(); the value starts false.
         */
        private boolean isFirstMealTime = false;

        /*预定备注*/
        private String orderRemark;
        private String posPayDetail;
        private int peoples;
        private int clientType;
        private String modTime;
        /**
         * Unlike foodListReq and chargeItemList, this list has no initializer, so it is null until
         * set.
         */
        private List<SelectPlaceModel> placeUserOrderItemBeans;
        //创建时间-----宴会
        private String createTime;
        //宴会---
        private int banquetTime;
        //宴会
        private String banquetType;
        //用餐类型-宴会
        private int eatType;
        //菜品模型
        private List<BanquetOrderListResModel.BanquetFoodModel> foodListReq = new ArrayList<>();
        //费用模型
        private List<BanquetOrderListResModel.ChargeModel> chargeItemList = new ArrayList<>();
        //宴会负责人
        private String userSeviceName;
        //宴会主管
        private String orderReceiveUserName;
        //场地费合计
        private double fieldFeeTotal;
        //菜品费用合计
        private double foodFeeTotal;
        //房间存酒费用合计
        private double roomFeeTotal;
        //仪式费合计
        private double riteFeeTotall;
        //合计费用合计
        private double totalAmount;
        //宴会定金
        private double price;

    }

    /**
     * Place item nested in DayReportOrderModel, with its times and dates held as ints.
     */
    @lombok.Data
    public static class SelectPlaceModel {
        //宴会
        private String fieldName;

        /*开始时间*/
        private int beginTime;
        /*结束时间*/
        private int endTime;

        /*到店日期*/
        private int arriveDate;
        //宴会
        private int orderID;
        //宴会
        private int itemTypeFlag;

        /*用餐时段*/
        private int mealTime;

        private int mealTimeTypeID;
    }
}
