/*
 * Callback contract for a websocket push connection. It has one method per kind of push, each
 * receiving the parsed push object, plus lifecycle callbacks for when the connection is
 * established and when it closes with a code and reason.
 */
package com.pelvatix.core.core.websocket;

import com.pelvatix.core.core.websocket.model.response.ManageTableModifyPush;
import com.pelvatix.core.core.websocket.model.response.NewRecvOrderPush;
import com.pelvatix.core.core.websocket.model.response.OrderStatusChangePush;
import com.pelvatix.core.core.websocket.model.response.PlaceOrderChangePush;
import com.pelvatix.core.core.websocket.model.response.PosOrderStatusChangePush;
import com.pelvatix.core.core.websocket.model.response.StoreSettingChangePush;

public interface PushListener {
    void onNewRecvOrder(NewRecvOrderPush push);

    void onOrderStatusChange(OrderStatusChangePush push);

    void onPlaceOrderChange(PlaceOrderChangePush push);

    void onManageTableModify(ManageTableModifyPush push);

    void onPosOrderStatusChange(PosOrderStatusChangePush push);

    void onStoreSettingChange(StoreSettingChangePush push);

    void onEstablished();

    void onClose(int code, String reason);
}
