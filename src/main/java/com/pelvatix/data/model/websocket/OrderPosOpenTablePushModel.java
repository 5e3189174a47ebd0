/*
 * Push payload for opening a table from the order POS, wrapping a Beans of three int fields.
 */
package com.pelvatix.data.model.websocket;

import lombok.Data;
import lombok.Getter;
import lombok.ToString;

/**
 * 说明：开台推送实体
 */
@ToString
@Getter
public class OrderPosOpenTablePushModel extends TableBasePushModel {
    private Beans beans;

    public void setBeans(Beans beans) {
        this.beans = beans;
    }

    /**
     * 代操子实体
     */
    @Data
    @ToString
    public static class Beans {
        /**
         * An int flag that defaults to 0 when unset.
         */
        private int isOrderPosOpenTable;
        private int orderID;
        private int orderItemID;

    }
}
