/*
 * Callback pair that passes a WineModel, one for adding an image and one for date clicks.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.WineListModel.WineModel;

public interface OnAddWineClickListener {
    void onAddImage(WineModel model);
    void onDateClick(WineModel model);
}
