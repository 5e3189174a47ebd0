/*
 * Response model whose Data payload wraps a list of ResModelsRecord entries, with hand-written
 * accessors.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class OrderItemsModel extends BaseResponse<OrderItemsModel.Data> {


    public static class Data{
        /**
         * Public as well as exposed through its getter and setter, so callers may read or replace
         * the list directly.
         */
        public List<ResModelsRecord> resModels;

        public void setResModels(List<ResModelsRecord> resModels) {
            this.resModels = resModels;
        }

        @Override
        public String toString() {
            return "OrderItemsModel.Data(" +
                    "resModels=" + getResModels() +
                    ")";
        }

        public List<ResModelsRecord> getResModels() {
            return resModels;
        }
    }

}
