/*
 * Table selection contract: it returns the selected TableModel list, reports each select or
 * unselect with int table and area types, and signals a line-up pick.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.AreaTableModel.TableModel;

import java.util.List;

public interface OnTableSelectedListener {
    List<TableModel> getSelectTableList();
    void onTableSelected(boolean isSelect,TableModel table,int tableType,int areaType);
    void onLineUpSelected();
}
