/*
 * Payload for a table-change push. It adds a beans wrapper to the inherited fields, holding one
 * change record, linked-table entries and queue orders. Lombok's @ToString here prints only beans,
 * not the inherited fields.
 */
package com.pelvatix.data.model.websocket;

import com.pelvatix.data.model.order.ModifyOrderStatusModel;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 换台推送
 */
@Getter
@Setter
@ToString
public class TableChangePushModel extends TableBasePushModel {

    private Beans beans;

    @Data
    public static class Beans {
        private ModifyOrderStatusModel.ChangeTableInfoEntity changeTableInfo;//换台信息
        private List<ModifyOrderStatusModel.OrderLinkTableMqBeansEntity> orderLinkTableMqBeans;//联台信息
        private List<LineUpOrderModel> queueOrderMqBeans;//排队订单
    }

    @Data
    public static class LineUpOrderModel {
        private int id;//排队订单ID
        private String modUser;//最后修改人
        private String optUserFirstLetter;//最后修改人拼音首字母
        private int queueType;//类型
    }
}
