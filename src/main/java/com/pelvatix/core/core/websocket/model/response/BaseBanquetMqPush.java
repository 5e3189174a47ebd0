/*
 * The body of banquet pushes: an order date and a model of the order's id, status and user ids. It
 * extends BasePushData, so the body carries its own trace ID and type.
 */
package com.pelvatix.core.core.websocket.model.response;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BaseBanquetMqPush extends BasePushData {
    private int orderDate;

    private BanquetPushModel model;

    @Data
    public static class BanquetPushModel{

        private int id;
        private int orderStatus;
        private int userSeviceID;
        private int orderReceiveUser;
        private int orderFollowUser;
        private int userOwnerID;
    }
}
