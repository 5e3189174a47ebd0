/*
 * Callbacks a banquet dashboard screen implements to receive the dashboard result and the store
 * service-user list, plus a Context.
 */
package com.pelvatix.dingduoduo.module.rank.view;

import android.content.Context;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.rank.BanquetDashboardModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

/**
 * @desc:宴会仪表
 */

public interface BanquetDashboardView extends BaseView {
    void onBanquetDashboard(BanquetDashboardModel.ResModel resModel);
    void onStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> list);
    /**
     * Supplies the Android Context that callers need alongside these results.
     */
    Context getContext();
}
