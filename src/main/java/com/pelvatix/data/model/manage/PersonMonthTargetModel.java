/*
 * Response model that wraps one salesperson's monthly target amount, actual order amount and their
 * rate in a BaseResponse payload.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

/**
 * 销售本月实际销售业绩，个人月目标
 */
public class PersonMonthTargetModel extends BaseResponse<PersonMonthTargetModel.Data> {
    @lombok.Data
    public static class Data {

        private TargetModel salesTargetHomePageModel;
    }

    @lombok.Data
    public static class TargetModel{
        private double targetOrderAmount;
        private double orderAmount;
        /**
         * The rate arrives as delivered and is not computed from the two amounts here.
         */
        private double orderAmountRate;
    }
}
