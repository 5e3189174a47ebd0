/*
 * A push for a cancelled online order. It carries the common trace ID and type plus a body holding
 * the meal date, the meal time type and the order's status, id and cancel type.
 */
package com.pelvatix.core.core.websocket.model.response;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CancelOnlineOrderPush extends BasePushData {

    private CancelOnlineOrderPushData mqData;

    @Data
    public static class CancelOnlineOrderPushData {
        private int mealDate;
        private int mealTimeTypeID;
        private CancelOnlineOrderPushBeans beans;
    }

    @Data
    public static class CancelOnlineOrderPushBeans {
        private int orderStatus;
        private int id;
        private String cancelOrderType;
    }
}
