package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;

public class BanquetCancelReasonWrapModel extends BaseResponse<BanquetCancelReasonWrapModel.DataDTO> {

    @Data
    public static class DataDTO {
        private List<BanquetCancelReason> resModels;

        /**
         * cancelReasonNo is the value an order keeps as its cancelOrderType; isActive 1 offers it.
         */
        @Data
        public static class BanquetCancelReason {
            private int cancelReasonNo;
            private String cancelReasonDesc;
            private int isActive;
        }
    }
}
