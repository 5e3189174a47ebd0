/*
 * Declares the pre-order dishes flow: a list of dish classify models, modify success and failure
 * signals, and make-method groups paired with a classify detail model.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.MakeMethodListModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface PreOrderDishesView extends BaseView {

    Context getContext();

    void getPreOrderDishesClassifyList(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel> data);

    void getModifyPreOrderDishesSuccess();

    /**
     * Takes no arguments, so the reason for failure is not passed on.
     */
    void modifyPreOrderDishesFailed();

    /**
     * Shares its name with ModifyTempPackageView, but the second argument here is a classify
     * detail model.
     */
    void onMakeMethodList(List<MakeMethodListModel.MakeMethodGroupModel> methodModelList, PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel detailModel);
}
