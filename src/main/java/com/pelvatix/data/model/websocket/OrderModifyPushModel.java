/*
 * Push payload for an order change. It wraps a nested Beans that holds the order's dish records
 * together with a list of their item ids, and Lombok supplies the accessors and toString.
 */
package com.pelvatix.data.model.websocket;

import com.pelvatix.data.model.order.ResModelsRecord;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.ToString;

/**
 * 说明：订单修改推送实体
 */
@ToString
@Getter
public class OrderModifyPushModel extends TableBasePushModel {
    /**
     * Stays null until setBeans is called.
     */
    private Beans beans;

    public void setBeans(Beans beans) {
        this.beans = beans;
    }

    /**
     * 代操子实体
     */
    @Data
    @ToString
    public static class Beans {
        /**
         * 订单 菜品列表
         */
        private List<ResModelsRecord> bookOrderItemModels;
        /**
         * 订单 菜品id 列表
         */
        private List<Integer> orderItemIDs;
    }
}
