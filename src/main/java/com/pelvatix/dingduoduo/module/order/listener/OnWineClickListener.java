/*
 * Callbacks that deliver a WineModel for select, delete and unselect actions.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.WineListModel.WineModel;

public interface OnWineClickListener {
    void onSelectWine(WineModel model);
    void onDeleteWine(WineModel model);
    void onUnSelectWine(WineModel model);

}
