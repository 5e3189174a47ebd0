/*
 * The envelope of an incoming websocket message, with the payload held as a raw string in data.
 * isForClient is true only when businessType equals 2.
 */
package com.pelvatix.core.core.websocket.model.response;

import lombok.Data;

@Data
public class BasePushResponse {

    public static final int MSG_TYPE_HANDSHAKE = 0;
    public static final int MSG_TYPE_HEART_BEAT = 1;
    public static final int MSG_TYPE_NOTICE = 2;
    public static final int MSG_TYPE_ACK = 3;
    /**
     * These reuse the values 1 and 2 of HEART_BEAT and NOTICE, so the constant that applies
     * depends on the field being compared.
     */
    public static final int MSG_TYPE_RECV_NEW_ORDER = 1;
    public static final int MSG_TYPE_ORDER_STATUS_CHANGE = 2;
    public static final int BUSINESS_TYPE_FOR_CLIENT = 2;
    private String ID;
    private int businessType;
    private String data;
    private int expire;
    private int msgType;
    private String shopID;
    private int wsVersion;

    public boolean isForClient() {
        return businessType == BUSINESS_TYPE_FOR_CLIENT;
    }
}
