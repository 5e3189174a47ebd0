/*
 * Empty type with no fields; Lombok adds only a class-name toString.
 */
package com.pelvatix.dingduoduo.module.order.event;

import lombok.ToString;

@ToString
public class CleanCallEvent {
}
