/*
 * Declares what a package editor receives: a classify detail model for the package. It also
 * receives groups of make methods, each call paired with the DishesPackageDetailModel they were
 * requested for.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.MakeMethodListModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ModifyTempPackageView extends BaseView {
    Context getContext();

    void getPackageClassifyList(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel detailModel);
    /**
     * Shares its name with PreOrderDishesView, but the second argument here is a package detail
     * model, not a classify detail model.
     */
    void onMakeMethodList(List<MakeMethodListModel.MakeMethodGroupModel> methodModelList, PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel);
}
