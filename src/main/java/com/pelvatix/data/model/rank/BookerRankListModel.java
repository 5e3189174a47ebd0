/*
 * Response model for the customer ranking: its Data payload lists bookers with consumption amount,
 * rank, mobile and order count.
 */
package com.pelvatix.data.model.rank;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 客户排行榜
 */
public class BookerRankListModel extends BaseResponse<BookerRankListModel.Data> {

    @lombok.Data
    public static class Data {

        private List<BookerRankModel> resModels;

    }
    @lombok.Data
    public static class BookerRankModel implements Serializable {

        private String bookerName;
        /**
         * The amount is a double and the rank an int, so missing values default to 0.
         */
        private double consumeAmount;
        private int consumeAmountRank;
        private String mobile;
        private int orderCount;

    }
}
