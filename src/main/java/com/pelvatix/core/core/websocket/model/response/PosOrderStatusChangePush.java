/*
 * Carries a push telling the POS side that an order's status was changed elsewhere; the payload is
 * kept as an untyped Gson JsonObject.
 */
package com.pelvatix.core.core.websocket.model.response;

import com.google.gson.JsonObject;

/**
 * 员客端修改POS端订单状态推送消息
 */
public class PosOrderStatusChangePush extends BasePushData {
    /**
     * Left as raw JSON, so readers must pick out fields by name themselves.
     */
    private JsonObject mqData;

    public void setMqData(JsonObject mqData) {
        this.mqData = mqData;
    }

    @Override
    public String toString() {
        return "PosOrderStatusChangePush(mqData=" + this.getMqData() + ")";
    }

    public JsonObject getMqData() {
        return this.mqData;
    }
}
