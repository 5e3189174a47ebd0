/*
 * View contract that receives the pre-order dish classification list; despite its getter-style
 * name, getPreOrderDishesClassifyList takes the data rather than returning it.
 */
package com.pelvatix.dingduoduo.module.edoorid.view;

import android.content.Context;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface EPriceTagSelectGoodsView extends BaseView {
    Context getContext();

    void getPreOrderDishesClassifyList(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel> data);
}
