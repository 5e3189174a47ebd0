/*
 * Response model whose BaseResponse payload is a Data holding a list of cancel-order reasons. Each
 * reason is a display name paired with an int value.
 */
package com.pelvatix.data.model.base;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class CancelOrderReasonModel extends BaseResponse<CancelOrderReasonModel.Data> {


    @NoArgsConstructor
    @lombok.Data
    public static class Data {
        private List<CancelOrderReason> resModels;

        @NoArgsConstructor
        @lombok.Data
        public static class CancelOrderReason {
            private String name;
            private int value;
        }
    }
}
