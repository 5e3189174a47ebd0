/*
 * Push payload for a reservation or queue arrival notice. It wraps BeanEntity, which holds an int
 * open-table flag, order item ids, order-link entities and line-up order records taken from
 * TableChangePushModel.
 */
package com.pelvatix.data.model.websocket;

import com.pelvatix.data.model.order.ModifyOrderStatusModel;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.ToString;

/**
 * 说明：预定-排位通知推送
 */
@ToString
@Getter
public class TableArrivePushModel extends TableBasePushModel {
    private BeanEntity beans;

    public void setBeans(BeanEntity beans) {
        this.beans = beans;
    }

    @Data
    @ToString
    public static class BeanEntity {
        private int isPosOpenTable;
        private List<Integer> orderItemIDs;
        private List<ModifyOrderStatusModel.OrderLinkTableMqBeansEntity> orderLinkTableMqBeans;
        private List<TableChangePushModel.LineUpOrderModel> queueOrderMqBeans;

    }
}
