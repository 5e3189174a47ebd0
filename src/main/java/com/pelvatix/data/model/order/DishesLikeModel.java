/*
 * Response wrapper for a member's dish preferences, kept both as plain strings and as structured
 * preference models reused from CustomerMsgModel.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;

public class DishesLikeModel extends BaseResponse<DishesLikeModel.DataDTO> {
    @Data
    public static class DataDTO {


        private List<String> memberDishPreferenceList;
        private List<CustomerMsgModel.RgjMemberDishPreferenceModel> rongguanjiaMemberDishPreferenceList;


    }
}
