/*
 * Contract for an order screen. It receives order detail, a resource check given as two counts,
 * and a list of orders, plus separate no-argument signals for deposit permission, a finished
 * modification and a status change.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface BanquetOrderView extends BaseView {

    /**
     * get Context
     *
     * @return
     */
    Context getContext();

    void getBanquetOrderDetail(BanquetOrderDetailResModel.BanquetOrderDetailModel data);

    void showIsResourceExits(int numIsPopulation, int placesSize);

    void showPermitPayDeposit();

    void modifyFinished();

    void showModStatus();

    void onBanquetOrderList(  List<BanquetOrderListResModel.BanquetOrderListModel> orderList);
}
