/*
 * Carries a push from a self-order terminal listing the tables whose order status changed; unlike
 * the sibling push classes it extends no base class.
 */
package com.pelvatix.core.core.websocket.model.response;

import com.pelvatix.data.model.order.AreaTableModel;

import java.util.List;

/**
 * 自助下单台更改订单状态推送通知
 */
public class SelfOrderStatusChangePush{

    private List<AreaTableModel.TableModel> tableModelList;

    public void setTableModelList(List<AreaTableModel.TableModel> tableModelList) {
        this.tableModelList = tableModelList;
    }

    public String toString() {
        return "SelfOrderStatusChangePush(tableModelList=" + this.getTableModelList() + ")";
    }

    public List<AreaTableModel.TableModel> getTableModelList() {
        return this.tableModelList;
    }
}
