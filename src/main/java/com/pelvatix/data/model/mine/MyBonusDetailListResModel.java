/*
 * Response wrapper whose Data payload holds bonus totals, ranking and customer figures plus a list
 * of per-item records; Lombok @Data supplies accessors on both nested classes.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class MyBonusDetailListResModel extends BaseResponse<MyBonusDetailListResModel.Data> {
    @lombok.Data
    public static class Data{
        //总提成
        private double royaltyAmount;
        //排名
        private int ranking;
        //当月提成
        private double monthRoyaltyAmount;
        //新增客户数
        private int newBookerCount;
        //客户回款金额
        private double newBookerPaySalary;
        private List<MyBonusDetailModel> shopUserSalaryItemVOS;
    }

    /**
     * One entry of shopUserSalaryItemVOS, pairing a table name and meal text with its amount and
     * agentSalary values.
     */
    @lombok.Data
    public static class MyBonusDetailModel{
        private String tableName;
        private double amount;
        private double agentSalary;
        private String mealStr;
    }
}
