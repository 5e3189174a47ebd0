package com.pelvatix.dingduoduo.module.message.event;

import lombok.Data;

/**
 * 语音播报; type names the alert (new online order, refund, message, task, new banquet lead ...).
 */
@Data
public class VoiceEvent {
    private int type;
}
