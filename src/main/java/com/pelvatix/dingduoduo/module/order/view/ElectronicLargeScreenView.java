/*
 * Extends LoginView rather than BaseView, so it inherits whatever LoginView declares. It adds four
 * callbacks that each receive one data payload for a large display: the table board, the schedule
 * board, the food dashboard and the banquet dashboard.
 */
package com.pelvatix.dingduoduo.module.order.view;

import com.pelvatix.data.model.banquet.TableBoardWrapModel;
import com.pelvatix.data.model.banquet.TableDateWrapModel;
import com.pelvatix.data.model.rank.BanquetDashboardModel;
import com.pelvatix.data.model.rank.FoodDashboardModel;
import com.pelvatix.dingduoduo.module.login.LoginView;

public interface ElectronicLargeScreenView extends LoginView {
    void showKanBanTableList(TableBoardWrapModel.DataDTO dataDTO);

    void showQueryAppScheduleKanBan(TableDateWrapModel.DataDTO dataDTO);

    void onFoodDashboard(FoodDashboardModel.ResModel foodDashboard);

    void onBanquetDashboard(BanquetDashboardModel.ResModel banquetDashboard);
}
