/*
 * Holds a push whose mqData stays an untyped Gson JsonObject tree instead of a typed class.
 * toString renders it through JsonObject.toString, which produces JSON text.
 */
package com.pelvatix.core.core.websocket.model.response;

import com.google.gson.JsonObject;

public class OrderStatusChangePush extends BasePushData {
    private JsonObject mqData;

    public void setMqData(JsonObject mqData) {
        this.mqData = mqData;
    }

    public JsonObject getMqData() {
        return mqData;
    }

    @Override
    public String toString() {
        return "OrderStatusChangePush(mqData=" + this.getMqData() + ")";
    }
}
