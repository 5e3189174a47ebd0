package com.pelvatix.dingduoduo.module.message.event;

import lombok.Data;

/**
 * 消息已读状态变化; orderId 0 means no single order (count changed or all read).
 */
@Data
public class ReadStatusEvent {
    private int orderId;
}
