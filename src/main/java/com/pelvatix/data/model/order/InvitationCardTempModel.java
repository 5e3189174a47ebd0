/*
 * Response model carrying one invitation card template, nested under resModel: image URL, text,
 * background colour and a QR hide flag.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

public class InvitationCardTempModel extends BaseResponse<InvitationCardTempModel.Data> {
    @lombok.Data
    public static class Data {
        public ResModel resModel;
    }

    @lombok.Data
    public static class ResModel {
        public String imgUrl;
        public String invitationContent;
        public String backgroundColor;
        /**
         * An int, not a boolean, so this class does not limit it to two values.
         */
        public int isHideQR;
    }
}
