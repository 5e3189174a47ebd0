/*
 * Declares the callbacks a place-order screen takes while it collects booking details. These are
 * the customer record, staff services, special labels, reserve-money options, an order's detail
 * and the key of a newly created order. Context access is exposed so callers can reach platform
 * resources through the view.
 */
package com.pelvatix.dingduoduo.module.place.view;

import android.content.Context;

import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.data.model.place.PlaceOrderDetailReqModel;
import com.pelvatix.data.model.place.PlaceReserveMoenyListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface PlaceOrderView extends BaseView{
    Context getContext();

    void getCustomerMsg(CustomerMsgModel.CustomerModel customer);

    void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceModels);

    /**
     * Labels arrive one per call.
     */
    void addSpecialLabelView(StorelabelListModel.StoreLabelModel labelModel);

    /**
     * A separate call marks the end of the label batch, so implementers can act once the whole
     * batch is in.
     */
    void addSpecialLabelViewFinished();

    void getPlaceReserveMoneyList(List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> placeReserveMoneyModels);

    void getPlaceOrderDetail(PlaceOrderDetailReqModel.PlaceOrderDetailModel placeOrderDetailModel);

    /**
     * The new order's key is passed as a plain string.
     */
    void createPlaceOrderSuccess(String orderKey);
}
