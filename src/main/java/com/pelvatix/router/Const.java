/*
 * Constants only: three route service addresses and two nested groups of string values, with
 * nothing computed here.
 */
package com.pelvatix.router;

/**
 * 路由接口地址
 */
public class Const {
    public static final String ROUTER_BASE_URL = "https://api-route.example/route/";
    /**
     * The global and group addresses are the base address with the matching endpoint path
     * appended, so they must change together with ROUTER_BASE_URL.
     */
    public static final String ROUTER_BASE_URL_GLOBAL = "https://api-route.example/route/global/";
    public static final String ROUTER_BASE_URL_GROUP = "https://api-route.example/route/group/";

    public static class Evn {
        public static final String EVN_TYPE_PRE = "zone1Pre";
        public static final String EVN_TYPE_DOHKO = "zone1Dohko";
        public static final String EVN_TYPE_ALI = "zone2Ali";
    }

    public static class ClientSrc {
        public static final String CLIENT_SRC_DDD = "DDD";
        public static final String CLIENT_SRC_SSD = "SSD";
        public static final String CLIENT_SRC_YX2 = "YX2";
    }
}
