/*
 * Edit callback that gives the dish model, its new name, and the price as an unparsed String.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel;

public interface OnModifyTemporaryDishesListener {
    void onModify(PreOrderDishesClassifyDetailModel model, String dishesName, String price);
}
