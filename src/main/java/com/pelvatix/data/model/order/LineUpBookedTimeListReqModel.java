/*
 * Extends BaseResponse, with a payload that is a plain list of meal time values held as integers.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * <p>
 * 各餐段列表返回参数
 */
public class LineUpBookedTimeListReqModel extends BaseResponse<LineUpBookedTimeListReqModel.Data> {
    @lombok.Data
    public static class Data {
        /**
         * A list of boxed Integer values, so its elements may be null.
         */
        private List<Integer> mealTimeList;
    }
}
