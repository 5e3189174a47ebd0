/*
 * Empty type with no fields or methods, not even a Lombok toString.
 */
package com.pelvatix.dingduoduo.module.order.event;

public class ChangeExpressDepositManageEvent {
}
