/*
 * Two onClick overloads pass the clicked view with either a PreOrderDishesClassifyDetailModel or a
 * DishesPackageDetailModel, so implementers must handle both model types.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import android.view.View;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.DishesPackageDetailModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel;

public interface OnMakeMethodClickListener {
    /**
     * 选择做法回调
     */
    void onClick(View view, PreOrderDishesClassifyDetailModel model);
    void onClick(View view, DishesPackageDetailModel model);

}
