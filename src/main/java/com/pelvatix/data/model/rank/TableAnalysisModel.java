/*
 * Response model for table analysis: it types BaseResponse with a Data payload that lists ResModel
 * rows, one per named table.
 */
package com.pelvatix.data.model.rank;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * Description: 台桌分析接口Model
 */
public class TableAnalysisModel extends BaseResponse<TableAnalysisModel.Data> {

    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class Data {
        private List<ResModel> resModels;
    }

    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class ResModel {
        private String tableName;
        /**
         * Both amounts are plain doubles, with no rounding or unit handling in this class.
         */
        private double saleAvgPrice;
        private double tableMinConsumptionAmount;
    }
}
