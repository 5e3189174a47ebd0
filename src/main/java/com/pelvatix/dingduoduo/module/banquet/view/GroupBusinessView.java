/*
 * Callback contract for a group-business screen. It receives a page of banquet orders with paging
 * info, the order that was just claimed, a list of store user services, and an SMS shops model.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;
import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface GroupBusinessView extends BaseView{
    Context getContext();
    /**
     * The list and its PageInfo arrive together in one call, so paging state matches the entries
     * delivered.
     */
    void onGroupBusinessList(List<BanquetOrderListResModel.BanquetOrderListModel> list, PageInfo pageInfo);

    /**
     * 认领成功
     * @param groupOrderDetailModel
     */
    void onReceiveGroupBusiness(BanquetOrderListResModel.BanquetOrderListModel groupOrderDetailModel);

    void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> list);

    void showGetUserSmsShops(GetUserSmsShopsModel model);
}
