/*
 * Response model whose Data payload wraps a list of ResModelsRecord entries, with hand-written
 * accessors and toString instead of Lombok.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class OrderItemDetailListModel extends BaseResponse<OrderItemDetailListModel.Data> {

    /**
     * Returns a fixed string, so logging the outer object shows none of its payload.
     */
    @Override
    public String toString() {
        return "OrderItemDetailListModel()";
    }

    public static class Data{
        List<ResModelsRecord> resModels;

        public void setResModels(List<ResModelsRecord> resModels) {
            this.resModels = resModels;
        }

        @Override
        public String toString() {
            // Reads through getResModels, so an unset list prints as resModels=null.
            return "OrderItemDetailListModel.Data(" +
                    "resModels=" + getResModels() +
                    ")";
        }

        public List<ResModelsRecord> getResModels() {
            return resModels;
        }
    }
}
