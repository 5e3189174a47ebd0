package com.pelvatix.core.core.websocket.model.response;

import lombok.Data;

/**
 * 基本消息类
 */
@Data
public class BasePushData {
    // 追踪 ID
    private String traceID;
    // 类型
    private int type;
}
