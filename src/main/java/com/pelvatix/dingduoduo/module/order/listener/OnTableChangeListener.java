/*
 * Callbacks that take Gson JsonObject payloads, one for a table change with an int change type and
 * one for an order cancel-or-complete event.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.google.gson.JsonObject;

public interface OnTableChangeListener {
    void onTableChanged(int changeType,JsonObject tableChange);
    void onOrderCancelOrComplete(JsonObject payload);
}
