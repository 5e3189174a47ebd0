/*
 * Callback that decides whether the given area table may be added, returning true to allow it.
 */
package com.pelvatix.dingduoduo.module.banquet.listener;

import com.pelvatix.data.model.order.AreaTableModel;

public interface GetIsCanAddListener {
    boolean isCanAddTable(AreaTableModel.TableModel tableModel);
}
