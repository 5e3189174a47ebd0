/*
 * Response wrapper whose payload carries a single resource count.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class StatFeastPermitPayDepositCountModel extends BaseResponse<StatFeastPermitPayDepositCountModel.Data> {


    @Getter
    @Setter
    @ToString
    public static class Data {
        private int feastResourceCount;
    }

}
