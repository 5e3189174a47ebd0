/*
 * Response model whose payload holds a single nowDate string, which is not parsed here.
 */
package com.pelvatix.data.model.base;

import com.pelvatix.data.entity.BaseResponse;

public class SystemTimeModel extends BaseResponse<SystemTimeModel.Data> {

    @lombok.Data
    public static class Data {
        private String nowDate;
    }
}
