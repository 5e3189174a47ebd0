package com.pelvatix.dingduoduo.module.login.event;

/**
 * 切换门店成功
 */
public class ShopChangeEvent {
}
