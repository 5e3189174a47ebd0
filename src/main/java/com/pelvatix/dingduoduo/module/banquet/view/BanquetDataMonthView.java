/*
 * Contract for a month screen. It receives good days, store staff, a month board model and a list
 * of table models for places, each through its own callback. Its Context accessor is named
 * getCContext, not getContext, so a class implementing it together with a contract using
 * getContext must provide both.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface BanquetDataMonthView extends BaseView {

    /**
     * get Context
     *
     * @return
     */
    Context getCContext();

    void showGoodDays(CalendarGooddaysResModel.Data data);

    void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList);

    void showBanquetMonthBoard(BanquetDataDayModel banquetDayDay);

    void getBanquetPlaceList(List<AreaTableModel.TableModel> tableModels);
}
