/*
 * Single callback that delivers the PreOrderDishesClassifyModel behind a classify click.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel;

public interface OnDishesClassifyClickListener {
    void onClick(PreOrderDishesClassifyModel model);
}
