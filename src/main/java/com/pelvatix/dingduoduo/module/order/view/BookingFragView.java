/*
 * Contract between a booking screen and its presenter. The view supplies a Context and an int
 * start and end date for the queries. It receives the list of areas, then a table-order grid made
 * of meal dates, tables, orders, table colours and paging info. It also receives table status
 * updates, network errors and refresh state changes.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.TableColorReqModel;
import com.pelvatix.data.model.order.TableOrderListReqModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface BookingFragView extends BaseView {
    Context getContext();

    void setRefreshStatus(boolean isRefresh);

    int getStartDate();

    int getEndDate();

    void getAllAreaTableList(List<AreaTableModel.AreaModel> areas);

    void getTableOrderList(List<TableOrderListReqModel.MealDateModel> mealDates, List<AreaTableModel.TableModel> tables, List<TableOrderListReqModel.TableOrderModel> tableOrderModels, TableColorReqModel.TableColorModel tableColors, PageInfo pageInfo);

    /**
     * This overload changes the state of one order inside the given list. The one-argument
     * overload below only passes the updated list.
     */
    void changeTableStatus(List<TableOrderListReqModel.TableOrderModel> tableOrderModels, TableOrderListReqModel.TableOrderModel tableOrderModel, int state);

    void changeTableStatus(List<TableOrderListReqModel.TableOrderModel> tableOrderModels);

    void requestNetworkError(Throwable throwable);

    void setSwipeRefreshLoadedState();

    void notifyDataSetChanged();
}
