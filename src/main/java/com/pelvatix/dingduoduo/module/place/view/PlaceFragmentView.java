/*
 * Declares what a place-booking view must provide to its caller. It reads back the chosen date,
 * time slots and picked orders, and it receives order lists, a network error and the restored
 * selections. All members are abstract, so any behaviour lives in implementers.
 */
package com.pelvatix.dingduoduo.module.place.view;

import android.content.Context;

import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface PlaceFragmentView extends BaseView {
    void requestNetworkError(Throwable e);

    String getDate();

    List<PlaceOrderListModel.PlaceTimeModel> getPlaceTimeList();

    /**
     * Orders, place types and time slots arrive together in one call, so an implementer can build
     * its grid from one consistent set.
     */
    void getPlaceOrderList(List<PlaceOrderListModel.PlaceOrderModel> placeOrderList, List<PlaceOrderListModel.PlaceTypeModel> placeTypeModels, List<PlaceOrderListModel.PlaceTimeModel> placeTimeModel);

    /**
     * The outer list groups orders into inner lists.
     */
    void getFilledPlaceOrderList(List<List<PlaceOrderListModel.PlaceOrderModel>> placeOrderList);

    void getChosePlaceOrderListChanged(List<PlaceOrderListModel.PlaceOrderModel> placeOrderList);

    Context getContext();

    List<PlaceOrderListModel.PlaceOrderModel> getChosePlaceOrderList();

    /**
     * Hands over the full grouped list along with the orders to mark as selected again.
     */
    void getResumeSelectPlaceList(List<List<PlaceOrderListModel.PlaceOrderModel>> totalList, List<PlaceOrderListModel.PlaceOrderModel> resumeList);

}
