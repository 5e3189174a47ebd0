/*
 * Declares a push type that adds no fields or methods beyond BasePushData.
 */
package com.pelvatix.core.core.websocket.model.response;

public class NewOnlineOrderPush extends BasePushData {
}
