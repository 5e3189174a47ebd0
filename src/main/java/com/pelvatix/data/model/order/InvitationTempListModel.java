/*
 * Response model whose payload is a list of invitation templates, each holding an image URL and a
 * thumbnail URL.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class InvitationTempListModel extends BaseResponse<InvitationTempListModel.Data> {
    @lombok.Data
    public static class Data {
        public List<InvitationTempModel> resModels;
    }

    @lombok.Data
    public static class InvitationTempModel {
        public String imgUrl;
        /**
         * Private, unlike imgUrl, so other classes reach it only through the Lombok-generated
         * getter and setter.
         */
        private String   thumbnailUrl;
    }
}
