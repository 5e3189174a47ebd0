/*
 * Reservation push whose beans is a list of per-table entries, each naming an order, its booking
 * item, a table, the booker's phone and an SMS template.
 */
package com.pelvatix.data.model.websocket;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 预留单推送
 */
@Getter
@Setter
@ToString
public class TableReservePushModel extends TableBasePushModel {
    private List<ChildEntity> beans;

    @Data
    public static class ChildEntity {
        /**
         * id is a field of its own, apart from orderID and orderItemID. All three are int here,
         * while the invitation push stores orderID as long.
         */
        private int id;
        private int orderID;//订单ID
        private int orderItemID;//订单预约信息ID
        private int tableID;//桌台标识
        private String tableName;//桌台名称
        private String bookerTel;//订餐人手机
        private String smsContent;//短信模板
        private int orderType;//单据类型
        private int orderStatus;//单据状态
    }
}
