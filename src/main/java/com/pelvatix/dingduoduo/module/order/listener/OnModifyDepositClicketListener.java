/*
 * Single click callback that delivers the DepositModel to be modified.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.ResModelsRecord.DepositModel;

public interface OnModifyDepositClicketListener {
    void onClick(DepositModel depositModel);
}
