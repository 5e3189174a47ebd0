/*
 * Callbacks for modifying a LineUpOrderModel and for creating a new line-up entry.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.LineUpOrderListModel.LineUpOrderModel;

public interface OnLineUpOrderListClicketListener {
    void onModifyClick(LineUpOrderModel model);
    void onCreateLineUpClick();
}
