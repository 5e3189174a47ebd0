/*
 * Callbacks that FoodDashboardPersenter drives. It calls getContext when handing errors to
 * ErrorUtil.
 */
package com.pelvatix.dingduoduo.module.rank.view;

import android.content.Context;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.rank.FoodDashboardModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

/**
 * @desc:销售数据
 */

public interface FoodDashboardView extends BaseView {
    /**
     * Receives the dashboard after its loss causes are coloured and named and its sales kits are
     * sorted.
     */
    void onFoodDashboard(FoodDashboardModel.ResModel resModel);
    /**
     * Called only with a non-null, non-empty list.
     */
    void onStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> list);
    Context getContext();
}
