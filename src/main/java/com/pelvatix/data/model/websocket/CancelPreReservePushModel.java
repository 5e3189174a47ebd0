/*
 * Push payload for a cancelled reservation that carries a single int named beans. Lombok supplies
 * the getters and toString.
 */
package com.pelvatix.data.model.websocket;

import lombok.Getter;
import lombok.ToString;

/**
 * 说明：取消预定推送实体
 */
@Getter
@ToString
public class CancelPreReservePushModel extends TableBasePushModel {
    private int beans;

    public void setBeans(int beans) {
        this.beans = beans;
    }
}
