/*
 * Callbacks that deliver either an AreaModel or a TableModel from AreaTableModel on click.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.AreaTableModel;

public interface OnFreeAreaTableClicketListener {
    void onAreaClicket(AreaTableModel.AreaModel model);
    void onTableClicket(AreaTableModel.TableModel model);
}
