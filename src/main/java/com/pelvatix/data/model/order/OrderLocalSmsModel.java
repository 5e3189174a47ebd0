/*
 * Response model whose Data payload holds one local SMS record: its content, type, target mobile
 * number, shop and group ids, and creating user.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

public class OrderLocalSmsModel extends BaseResponse<OrderLocalSmsModel.Data> {

    @lombok.Data
    public static class Data {
        private LocalSmsModel resModel;
    }

    @lombok.Data
    public static class LocalSmsModel {
        private String createUser;
        private int groupID;
        private int shopID;
        private String smsContent;
        private int smsType;
        private String toMobile;
    }
}
