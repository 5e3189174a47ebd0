/*
 * Push payload for a cancelled order, adding an int flag and a text to show on top of
 * TableBasePushModel. Lombok supplies the getters and toString.
 */
package com.pelvatix.data.model.websocket;

import lombok.Getter;
import lombok.ToString;

/**
 * 说明：取消订单推送实体
 */
@ToString
@Getter
public class CancelOrderPushModel extends TableBasePushModel {
    private int isShowMessage;
    private String showMessage;

    public void setIsShowMessage(int isShowMessage) {
        this.isShowMessage = isShowMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }
}
