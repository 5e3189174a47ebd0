/*
 * Payload for a combined table change and link push. Unlike the single-change model, beans holds a
 * list of change records and carries no queue orders.
 */
package com.pelvatix.data.model.websocket;

import com.pelvatix.data.model.order.ModifyOrderStatusModel;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 换台联台推送
 */
@Getter
@Setter
@ToString
public class TableExChangePushModel extends TableBasePushModel {
    private Beans beans;

    @Data
    public static class Beans {
        private List<ModifyOrderStatusModel.ChangeTableInfoEntity> changeTableInfos;//换台信息
        private List<ModifyOrderStatusModel.OrderLinkTableMqBeansEntity> orderLinkTableMqBeans;//联台信息
    }
}
