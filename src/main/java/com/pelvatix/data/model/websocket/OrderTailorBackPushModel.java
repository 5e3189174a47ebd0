/*
 * Push payload for a split order. Its Beans holds one list that reuses the order-link entity type
 * nested in ModifyOrderStatusModel.
 */
package com.pelvatix.data.model.websocket;

import com.pelvatix.data.model.order.ModifyOrderStatusModel;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.ToString;

/**
 * 说明：订单拆分推送
 */
@ToString
@Getter
public class OrderTailorBackPushModel extends TableBasePushModel {
    private Beans beans;

    public void setBeans(Beans beans) {
        this.beans = beans;
    }

    @Data
    @ToString
    public static class Beans {
        private List<ModifyOrderStatusModel.OrderLinkTableMqBeansEntity> orderLinkTableMqBeans;
    }
}
