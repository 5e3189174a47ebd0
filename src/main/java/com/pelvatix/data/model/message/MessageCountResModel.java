/*
 * Response wrapper whose BaseResponse payload carries only a single integer message count.
 */
package com.pelvatix.data.model.message;

import com.pelvatix.data.entity.BaseResponse;

public class MessageCountResModel extends BaseResponse<MessageCountResModel.Data> {

    @lombok.Data
    public static class Data {
        private int count;
    }
}
