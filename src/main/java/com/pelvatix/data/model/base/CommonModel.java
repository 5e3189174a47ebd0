/*
 * Response model whose payload type has no fields.
 */
package com.pelvatix.data.model.base;

import com.pelvatix.data.entity.BaseResponse;

public class CommonModel extends BaseResponse<CommonModel.Data> {

    /**
     * Both toString methods return fixed strings.
     */
    @Override
    public String toString() {
        return "CommonModel()";
    }

    public static class Data {

        @Override
        public String toString() {
            return "CommonModel.Data()";
        }
    }
}
