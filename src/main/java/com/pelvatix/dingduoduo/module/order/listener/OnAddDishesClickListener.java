/*
 * Single callback that receives the DishesPackageClassifyModel tied to an add-dishes click.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.DishesPackageClassifyModel;

public interface OnAddDishesClickListener {
    void onClick(DishesPackageClassifyModel model);
}
