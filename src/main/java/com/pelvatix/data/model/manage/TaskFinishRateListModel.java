/*
 * Response model for task finish rates: BaseResponse carries a Data wrapper whose resModels list
 * holds one TaskFinishRateModel per entry.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class TaskFinishRateListModel extends BaseResponse<TaskFinishRateListModel.Data> {
    @lombok.Data
    public static class Data {
        private List<TaskFinishRateModel> resModels;
    }

    @lombok.Data
    public static class TaskFinishRateModel {
        private int completionRate;
        /**
         * Rates come both as doubles and as preformatted strings, with nothing linking each pair.
         */
        private double execFailRate;
        private String execFailRateStr;
        private double execSuccessRate;
        private String execSuccessRateStr;
        private int failTaskCount;
    }
}
