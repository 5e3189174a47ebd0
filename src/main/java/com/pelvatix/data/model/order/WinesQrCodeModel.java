/*
 * Response payload pairing a QR code image URL with a boolean flag, both exposed through Lombok
 * accessors.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import lombok.ToString;

public class WinesQrCodeModel  extends BaseResponse<WinesQrCodeModel.Data> {
    @lombok.Data
    @ToString
    public static class Data{
        private boolean isHaveWxAppletProduct;
        private String qrCodeImgUrl;

    }
}
