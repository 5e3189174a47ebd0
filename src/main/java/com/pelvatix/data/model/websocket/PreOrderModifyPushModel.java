/*
 * Push payload for a reservation change. It wraps Beans, a list of OrderLinkTableMqBean entries,
 * each with an id, a menu flag and operator name fields.
 */
package com.pelvatix.data.model.websocket;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.ToString;

/**
 * 说明：预定修改推送实体
 */
@ToString
@Getter
public class PreOrderModifyPushModel extends TableBasePushModel {
    private Beans beans;

    public void setBeans(Beans beans) {
        this.beans = beans;
    }

    /**
     * 助手app 微信点餐桌台推送预定
     */
    @Data
    @ToString
    public static class Beans {
        private List<OrderLinkTableMqBean> orderLinkTableMqBeans;
    }

    @Data
    @ToString
    public static class OrderLinkTableMqBean {
        private int id;
        /**
         * An int flag that defaults to 0 when unset.
         */
        private int isHaveMenu;
        private String optUser;
        private String optUserFirstLetter;

    }
}
