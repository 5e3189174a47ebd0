package com.pelvatix.dingduoduo.module.market.event;

/**
 * 分享成功
 */
public class ShareSuccessEvent {
}
