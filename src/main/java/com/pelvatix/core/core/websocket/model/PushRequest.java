/*
 * An immutable outgoing websocket message. Static factories build a handshake, heartbeat or ack
 * request, each fixing the message type and pairing it with the shop, client, user and device
 * values. Field initializers set version "1.0" and websocket version 4 on every instance. No
 * accessors are declared, so the fields are reachable only by code that reads them reflectively.
 */
package com.pelvatix.core.core.websocket.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushRequest {

    /**
     * These are the message type codes, and no factory here builds a NOTICE request.
     */
    public static final int MSG_TYPE_HANDSHAKE = 0;
    public static final int MSG_TYPE_HEART_BEAT = 1;
    public static final int MSG_TYPE_NOTICE = 2;
    public static final int MSG_TYPE_ACK = 3;
    private static final String VERSION = "1.0";
    private static final int WS_VERSION = 4;
    private final int msgType;
    private final int deviceType;
    private final long userID;
    private final long shopID;
    private final String ID;
    private final String version = VERSION;
    private final String clientId;
    private final int wsVersion = WS_VERSION;

    private PushRequest(
            String id,
            long shopID,
            @MessageType int msgType,
            String clientId,
            long userID,
            int deviceType) {
        ID = id;
        this.shopID = shopID;
        this.msgType = msgType;
        this.clientId = clientId;
        this.userID = userID;
        this.deviceType = deviceType;
    }

    /**
     * shopID is parsed as a long, and the message ID is always "0". A null or non-numeric
     * shopID throws NumberFormatException.
     */
    public static PushRequest forHandShake(
            String shopID,
            String clientId,
            long userID,
            int deviceType) {
        return new PushRequest(
                "0",
                Long.valueOf(shopID),
                MSG_TYPE_HANDSHAKE,
                clientId,
                userID,
                deviceType);
    }

    /**
     * Same layout as the handshake: shopID is parsed as a long and the message ID is "0".
     */
    public static PushRequest forHeartBeat(
            String shopID,
            String clientId,
            long userID,
            int deviceType) {
        return new PushRequest(
                "0",
                Long.valueOf(shopID),
                MSG_TYPE_HEART_BEAT,
                clientId,
                userID,
                deviceType);
    }

    /**
     * Unlike the other two factories, it carries the caller's id instead of "0". shopID is parsed
     * the same way, with the same NumberFormatException on null or non-numeric input.
     */
    public static PushRequest forAck(
            String id,
            String shopID,
            String clientId,
            long userID,
            int deviceType) {
        return new PushRequest(
                id,
                Long.valueOf(shopID),
                MSG_TYPE_ACK,
                clientId,
                userID,
                deviceType);
    }

    /**
     * A source-only marker on the msgType parameter that declares no allowed values, so nothing
     * restricts msgType to the constants above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {
    }
}
