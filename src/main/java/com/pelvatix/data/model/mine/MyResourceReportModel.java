/*
 * Response model whose Data payload wraps one bean of resource counts (received, owned and
 * opened), with Lombok-generated accessors.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

public class MyResourceReportModel extends BaseResponse<MyResourceReportModel.Data> {

    @lombok.Data
    public static class Data {
        /**
         * A single object, not a list, so each response carries one set of counts.
         */
        private UserResourceNumBean userResourceNumBean;
    }

    @lombok.Data
    public static class UserResourceNumBean {
        /**
         *  接收资源数量
         */
        private int  receiveBookerCount;

        /**
         *  自己拥有的资源数量
         */
        private int ownBookerCount;

        /**
         *  自己我开放的资源数量
         */
        private int iOpenMyBookerCount;
    }
}
