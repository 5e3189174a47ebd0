/*
 * Holds a push whose mqData payload is a plain String, stored, returned and printed in toString
 * exactly as given; null prints as null.
 */
package com.pelvatix.core.core.websocket.model.response;

public class NewRecvOrderPush extends BasePushData {

    private String mqData;

    public void setMqData(String mqData) {
        this.mqData = mqData;
    }

    public String getMqData() {
        return mqData;
    }


    @Override
    public String toString() {
        return "NewRecvOrderPush(mqData=" + this.getMqData() + ")";
    }
}
