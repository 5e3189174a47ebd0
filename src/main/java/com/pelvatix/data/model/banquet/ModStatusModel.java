/*
 * Response wrapper whose payload holds an audit ID, audit remark text and a count.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import lombok.Data;

public class ModStatusModel extends BaseResponse<ModStatusModel.DataDTO> {

    @Data
    public static class DataDTO {
        private int auditID;
        private String auditRemark;
        private int count;
    }
}
