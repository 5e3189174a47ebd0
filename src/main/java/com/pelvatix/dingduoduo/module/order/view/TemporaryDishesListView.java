/*
 * Callback contract over BaseView for a screen of temporary dishes: the implementer receives the
 * whole list at once, or a single dish entry when that dish is deleted or modified.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

/**
 * Describe:临时菜list显示
 */
public interface TemporaryDishesListView extends BaseView {

    Context getContext();

    void onDeleteTemporaryDishes(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishes);

    void onModifyTemporaryDishes(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishes);

    void onTemporaryDishesList(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> list);

}
