/*
 * Enumerates six follow-up stages in order, each pairing a numeric type code (0 to 50 in steps of
 * 10) with a display label, both readable through getters.
 */
package com.pelvatix.data.model.banquet;

import lombok.Getter;

public enum FollowStage {
    PROCESSLESS(0, "无进程"),
    PRELIMINARY_CONTACT(10, "初步联系"),
    ADDED_WECHAT(20, "已加微信"),
    OBSERVE_HALL(30, "进店看厅"),
    CONFIRM_REQUIREMENT(40, "确认需求"),
    PREPARE_ORDER(50, "准备订单");

    @Getter
    private int type;
    @Getter
    private String name;

    FollowStage(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
