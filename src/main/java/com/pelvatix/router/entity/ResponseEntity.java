/*
 * Response body for both route lookups: Data carries the active and standby zones, each with an
 * API host and a push host, which the format methods turn into URLs; Lombok generates accessors
 * and toString.
 */
package com.pelvatix.router.entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class ResponseEntity extends BaseResponse<ResponseEntity.Data> {

    @ToString
    public static class Data {

        /**
         * 是否重新登录
         */
        @Getter
        @Setter
        private String isRetryLogin = "";

        /**
         * 激活的域名信息
         */
        @Getter
        @Setter
        private ZoneEntity activeZone;

        /**
         * 非激活的备用域名信息
         */
        @Getter
        @Setter
        private ZoneEntity notActiveZone;


        @ToString
        public static class ZoneEntity {

            /**
             * pusher：实时推送域名
             */
            @Getter
            @Setter
            private String pusher;

            /**
             * API相关的服务域名
             */
            @Getter
            @Setter
            private String api;


            public String formatApiUrl() {
                return "http://" + api + "/";
            }

            public String formatPusherUrl() {
                return "ws://" + pusher;
            }

        }
    }
}
