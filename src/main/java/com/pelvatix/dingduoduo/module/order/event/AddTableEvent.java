/*
 * Empty type with no fields; Lombok's @ToString gives it only a class-name toString.
 */
package com.pelvatix.dingduoduo.module.order.event;

import lombok.ToString;

@ToString
public class AddTableEvent {
}
