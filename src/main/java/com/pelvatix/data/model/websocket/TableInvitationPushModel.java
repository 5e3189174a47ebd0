/*
 * Invitation push that adds to the shared fields an int flag for whether to send an invitation,
 * and the reservation order ID.
 */
package com.pelvatix.data.model.websocket;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 邀请函推送
 */
@Getter
@Setter
@ToString
public class TableInvitationPushModel extends TableBasePushModel {
    private int isSendInvitation;//是否发邀请函
    private long orderID;//预留单ID
}
