/*
 * Response model for the banquet ranking: the base response wraps a Data payload holding a list of
 * per-banquet-type entries, each with cancelled, successful and total order counts.
 */
package com.pelvatix.data.model.rank;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 筵席排行
 */
public class BanquetReportListModel extends BaseResponse<BanquetReportListModel.Data> {

    /**
     * data : {"resModels":[{"banquetType":"FEAST","cancelOrderCount":0,"successOrderCount":4,"totalOrderCount":4}]}
     */
    @lombok.Data
    public static class Data {

        private List<BanquetReportModel> resModels;

    }

    @lombok.Data
    public static class BanquetReportModel implements Serializable {
        /**
         * banquetType : FEAST
         * cancelOrderCount : 0
         * successOrderCount : 4
         * totalOrderCount : 4
         */

        private String banquetType;
        /**
         * Counts are primitive ints, so an absent value reads as 0 rather than null.
         */
        private int cancelOrderCount;
        private int successOrderCount;
        private int totalOrderCount;


    }
}
