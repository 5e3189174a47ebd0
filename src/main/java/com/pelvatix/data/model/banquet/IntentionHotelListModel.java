/*
 * Response wrapper carrying a list of hotel entries, each an int active flag plus free text.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class IntentionHotelListModel extends BaseResponse<IntentionHotelListModel.Data> {

    /**
     * lombok.Data is fully qualified because the nested class named Data would otherwise shadow
     * the annotation.
     */
    @lombok.Data
    public static class Data {
        private List<IntentionHotelModel> resModels;
    }

    @lombok.Data
    public static class IntentionHotelModel {
        private int isActive;
        private String otherIntentionHotel;
    }
}
