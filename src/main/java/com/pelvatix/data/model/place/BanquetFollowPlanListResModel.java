/*
 * Shapes the banquet follow-up plan reply: Data holds the order rows and one counter summary, and
 * Lombok generates every accessor.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class BanquetFollowPlanListResModel extends BaseResponse<BanquetFollowPlanListResModel.Data> {

    @lombok.Data
    public static class Data {
        private List<BanquetOrderListResModel.BanquetOrderListModel> resModels;
        /**
         * There is one summary for the whole list, not one per row; every counter is a primitive
         * int, so an unset value reads as 0.
         */
        private BanquetOrderTypeSummary sum;
    }
    @lombok.Data
    public static class BanquetOrderTypeSummary {
        /**客资机会*/
        private int chanceSum;
        /**客资跟进*/
        private int followSum;
        /**客资待履约*/
        private int waitReady;
        /**客资履约中*/
        private int waitSign;

        /**当店宴会资源*/
        private int feastResourceCount;
        /**количество аудита отдела продаж*/
        private int salesAuditCount;
        /**门店审核*/
        private int shopAuditCount;
        /**集团审核*/
        private int groupAuditCount;

        /**取消宴会单审核*/
        private int businessCancelOrderCount;
    }
}
