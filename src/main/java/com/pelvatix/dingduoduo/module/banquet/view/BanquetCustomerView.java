/*
 * Contract through which a presenter fills a customer screen. Seven callbacks each deliver one
 * list of option models, such as sales labels, banquet types, customer sources and store staff.
 * One delivers a single customer record, and one a shops model for SMS. Apart from getContext,
 * which the presenter can use for resources, every method only receives data and returns nothing.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.banquet.CustomerFromListModel;
import com.pelvatix.data.model.banquet.EnterShopWayListModel;
import com.pelvatix.data.model.banquet.GetSalesLabelListModel;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;
import com.pelvatix.data.model.banquet.IntentionHotelListModel;
import com.pelvatix.data.model.banquet.UndertakeWayListModel;
import com.pelvatix.data.model.order.BanquetTypeListResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface BanquetCustomerView extends BaseView {

    /**
     * get Context
     *
     * @return
     */
    Context getContext();

    void getSalesLabelList(List<GetSalesLabelListModel.SalesLabelModel> salesLabels);

    void getBanquetTypeList(List<BanquetTypeListResModel.BanquetTypeModel> typeList);

    void getCustomerFromList(List<CustomerFromListModel.CustomerFromModel> customerFromList);

    void getIntentionHotelList(List<IntentionHotelListModel.IntentionHotelModel> intentionHotelList);

    void getUndertakeWayList(List<UndertakeWayListModel.UndertakeWayModel> undertakeWayList);

    void getEnterShopWayList(List<EnterShopWayListModel.EnterShopWayModel> enterShopWayList);

    /**
     * Receives a single customer record, unlike the list callbacks around it.
     */
    void getCustomerMsg(CustomerMsgModel.CustomerModel customerModel);

    void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserService);

    void showGetUserSmsShops(GetUserSmsShopsModel model);
}
