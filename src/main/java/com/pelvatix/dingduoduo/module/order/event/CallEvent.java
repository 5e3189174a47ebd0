/*
 * Holds three strings: callNumber, userName and appellation. The all-args constructor takes them
 * in that order; Lombok supplies setters and toString, and the getters are written out by hand.
 */
package com.pelvatix.dingduoduo.module.order.event;

import lombok.AllArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@AllArgsConstructor
public class CallEvent {
    private String callNumber;
    private String userName;
    private String appellation;

    public String getCallNumber() {
        return callNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppellation() {
        return appellation;
    }
}
