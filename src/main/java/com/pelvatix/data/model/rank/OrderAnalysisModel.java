/*
 * Response model for order analysis: it types BaseResponse with the nested Data class, whose list
 * holds the ResModel rows, and Lombok generates the accessors.
 */
package com.pelvatix.data.model.rank;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * Description:订单分析接口Model
 */
public class OrderAnalysisModel extends BaseResponse<OrderAnalysisModel.Data> {

    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class Data {
        private List<ResModel> resModels;
    }

    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class ResModel {
        private int orderCount;
        /**
         * The numeric rate and its string form are separate fields, and nothing in this class
         * keeps them matched.
         */
        private double orderFormRate;
        private String orderFormRateStr;
        private String userSeviceName;
    }

}
