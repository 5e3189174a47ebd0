package com.pelvatix.data.model.banquet;

import lombok.Getter;

/**
 * How often the customer has come to the shop; type values rise by 1 from 0 for ZERO.
 */
public enum EnteringSituation {
    ZERO(0, "未进店"),
    ONCE(1, "进店1次"),
    TWICE(2, "进店2次"),
    THREE_TIMES(3, "进店3次"),
    MULTIPLE_TIMES(4, "进店多次");

    @Getter
    private int type;
    @Getter
    private String name;

    EnteringSituation(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
