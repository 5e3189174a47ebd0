/*
 * Holds the response for one member consumption order's details. BaseResponse carries Data, whose
 * orderPayItem is a single order with its header fields, its food lines and its payment lines.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for each nested
 * class, so none are written here.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * @file PosOrderDetailResModel
 * @brief 会员消费订单详情- 请求返回model
 */
public class PosOrderDetailResModel extends BaseResponse<PosOrderDetailResModel.Data> {
    /**
     * Wrapper under BaseResponse that holds just the one order.
     */
    @lombok.Data
    public static class Data {
        private PosOrdeDetailModel orderPayItem;
    }

    @lombok.Data
    public static class PosOrdeDetailModel {
        private int reportDate;
        private String areaName;
        private String startTimeStr;
        private String createBy;
        private String saasOrderKey;
        private String tableName;
        private String checkoutTimeStr;
        private String checkoutBy;
        private double billAmount;
        private double paidAmount;
        private double promotionAmount;
        private List<FoodModel> foodList;
        private List<SaasOrderPayModel> saasOrderPayList;
    }

    /**
     * One food line of the order. It is the only one of these classes that implements
     * Serializable.
     */
    @lombok.Data
    public static class FoodModel implements Serializable {
        private String foodName;
        /**
         * Quantities are doubles, so a line can carry a fractional amount.
         */
        private double foodNumber;
        private String unit;
        private double foodCancelNumber;
        private double foodSendNumber;
        private double foodProPrice;
        private double foodPriceAmount;
        private double foodRealAmount;
        private String orderBy;
        private int disc_flg;
    }

    @lombok.Data
    public static class SaasOrderPayModel {
        private String paySubjectName;
        private double debitAmount;
        private String payRemark;
    }
}
