/*
 * Response wrapper whose Data payload carries the current user's ranking and commission plus a
 * list of MyBonusRankingModel entries, each a user name with a salary amount.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class MyBonusRankingListResModel extends BaseResponse<MyBonusRankingListResModel.Data> {
    @lombok.Data
    public static class Data{
        //排名
        private int ranking;
        //提成
        private double royaltyAmount;
        private List<MyBonusRankingModel> shopUserRankingList;
    }

    @lombok.Data
    public static class MyBonusRankingModel{
        private double salaryAmount;
        private String userName;
    }
}
