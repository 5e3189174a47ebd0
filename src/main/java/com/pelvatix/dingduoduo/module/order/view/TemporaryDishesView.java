/*
 * Callback contract over BaseView for adding a temporary dish: the implementer is given the dish
 * entry that was added and, separately, the list of unit options to choose from.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.DishesUnitModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

/**
 * Describe:添加临时菜
 */
public interface TemporaryDishesView extends BaseView {

    Context getContext();

    void onAddTemporaryDishes(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishes);

    void onTemporaryDishesUnit(List<DishesUnitModel.UnitModel> list);

}
