/*
 * Response model whose data wraps an mqData object, which holds a list of ResModelsRecord beans.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class AddTableToWxModel extends BaseResponse<AddTableToWxModel.Data> {

    @lombok.Data
    public static class Data {
        private MqDataEntity mqData;
    }

    @lombok.Data
    public static class MqDataEntity {
        private List<ResModelsRecord> beans;
    }
}
