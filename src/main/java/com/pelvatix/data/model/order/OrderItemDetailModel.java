/*
 * Response model whose Data payload wraps a single ResModelsRecord, with hand-written accessors
 * and toString instead of Lombok.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

public class OrderItemDetailModel extends BaseResponse<OrderItemDetailModel.Data> {

    @Override
    public String toString() {
        // Returns a fixed string, so the payload never shows when the outer object is logged.
        return "OrderItemDetailModel()";
    }

    public static class Data{
        ResModelsRecord resModel;

        public void setResModel(ResModelsRecord resModel) {
            this.resModel = resModel;
        }

        @Override
        public String toString() {
            // An unset record prints as resModel=null.
            return "OrderItemDetailModel.Data(" +
                    "resModel=" + getResModel() +
                    ")";
        }

        public ResModelsRecord getResModel() {
            return resModel;
        }
    }

}
