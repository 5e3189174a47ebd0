/*
 * Holds a push message's data string and integer type.
 */
package com.pelvatix.data.model.jpush;

import lombok.Data;

@Data
public class BaseXinGePushModel {
    private String msgData;
    private int type;
}
