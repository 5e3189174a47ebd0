/*
 * Wraps a single phone string, set by the constructor or the Lombok setter and read through
 * getPhone.
 */
package com.pelvatix.dingduoduo.module.order.event;

import lombok.AllArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@AllArgsConstructor
public class CallInEvent {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
