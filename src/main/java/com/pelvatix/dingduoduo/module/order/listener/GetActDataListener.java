/*
 * Callback that hands back a list of AreaTableModel.TableModel entries when asked.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.AreaTableModel;

import java.util.List;

public interface GetActDataListener {
    List<AreaTableModel.TableModel> getSelectTableList();
}
