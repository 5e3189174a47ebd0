/*
 * Single click callback that delivers the chosen UnitModel.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.order.DishesUnitModel.UnitModel;

public interface OnUnitClickListener {
    void onClick(UnitModel unitModel);
}
