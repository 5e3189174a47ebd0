/*
 * View contract that supplies a Context and receives the shop's menu arrangement settings model.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.DishMenuSettingWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface DishMenuView extends BaseView {
    Context getContext();

    void showGetShopWxArrangeMenu(DishMenuSettingWrapModel.DataDTO.ResModelDTO resModel);
}
