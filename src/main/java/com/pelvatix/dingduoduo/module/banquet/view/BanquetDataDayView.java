/*
 * Contract for a day screen. A presenter takes the Context from it, then hands back the calendar
 * good-days data and the store staff list through two separate callbacks.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface BanquetDataDayView extends BaseView {

    /**
     * get Context
     *
     * @return
     */
    Context getContext();

    void showGoodDays(CalendarGooddaysResModel.Data data);

    void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList);
}
