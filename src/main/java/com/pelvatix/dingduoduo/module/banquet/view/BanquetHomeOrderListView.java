package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetHomeOrderListResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

/**
 * Home order list contract: deposit statistics and paged order lists.
 */
public interface BanquetHomeOrderListView extends BaseView {

    /**
     * get Context
     *
     * @return
     */
    Context getContext();

    void showStatFeastPermitPayDeposit(BanquetHomeOrderListResModel model);

    /**
     * Each list arrives with its PageInfo, so the view can tell which page it holds.
     */
    void getBanquetOrderList(List<BanquetOrderListResModel.BanquetOrderListModel> orderList, PageInfo page);

    /**
     * The shop's staff, for the 指派 picker of the rows.
     */
    void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> list);

    /**
     * An order has its new person in charge (指派); the list is read again to show it.
     */
    void onAdministratorUpdated();
}
