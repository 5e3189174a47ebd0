/*
 * Response model for sales performance: it types BaseResponse with a Data payload that lists
 * SalesRankModel rows, with Lombok-generated accessors.
 */
package com.pelvatix.data.model.rank;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * Description:销售绩效接口Model
 */
public class SalesRankListModel extends BaseResponse<SalesRankListModel.Data> {

    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class Data {
        private List<SalesRankModel> resModels;
    }

    /**
     * Only this row class implements Serializable, and its generated equals and hashCode use its
     * own fields only.
     */
    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class SalesRankModel implements Serializable {
        private String shopUserName;
        private String mobile;
        private int orderCount;
        private double salesAmount;
        /**
         * The ranks are stored as given, and nothing here works them out from salesAmount or
         * orderCount.
         */
        private int salesAmountRank;
        private int salesCountRank;
    }

}
