package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class UntreatedOrderListResModel extends BaseResponse<UntreatedOrderListResModel.Data> {

    // Fully qualified because the nested class Data shadows the Lombok annotation name
    @lombok.Data
    public static class Data {

        /**
         * There is no initializer, so this list stays null until assigned. Check it before
         * iterating.
         */
        private List<UntreatedOrderModel> resModel;
    }


    @lombok.Data
    public static class UntreatedOrderModel {

        private int accountID;              //宴会UserID
        private String banquetTypeName;     //宴会类型名称
        private int bookPlatUserID;         //餐厅UserID
        private int bookTableCount;         //数量
        private String bookerName;          //宴会 预订人
        private int mealDate;               //宴会 消费日期
        private int mealTime;               //宴会 消费行业时间
        private int mealTimeTypeID;         //宴会 餐次
        private int shopID;                 //店铺ID
        private String shopName;            //店铺名称
        private String tableName;           //餐饮 桌号
        private int orderID;                //单据ID
        /**
         * Like resModel, this has no default value and can be null.
         */
        private List<BookOrderItemModel> bookOrderItemDOS;
    }

    /**
     * Each item row carries its own mealDate and mealTimeTypeID, kept apart from the parent
     * order's fields.
     */
    @lombok.Data
    public static class BookOrderItemModel {

        private int id;         //单据ID
        private String tableName;   //餐饮名称
        private int mealDate;       //宴会 消费日期
        private int mealTimeTypeID;         //餐次
        private int orderStatus;
    }

}
