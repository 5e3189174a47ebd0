/*
 * Adds a Context getter and one method receiving pre-order dish classify models, the same
 * signature PreOrderDishesView declares.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface SelectTempDishesView extends BaseView {

    Context getContext();

    void getPreOrderDishesClassifyList(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel> data);

}
