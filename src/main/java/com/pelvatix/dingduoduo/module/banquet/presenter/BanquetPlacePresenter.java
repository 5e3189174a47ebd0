/*
 * Converts and orders the places a user has picked for a banquet order. sortChosedPlaceOrderList
 * returns a sorted copy of PlaceOrderModel items. transformChosedPlaceOrderList flattens each
 * item's nested type and time models into a BanquetPlaceModel, and reTransformChosedPlaceOrderList
 * rebuilds the nested form from that flat model. The methods share no state; each builds and
 * returns a new list and leaves its input list as it was.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetPlaceView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BanquetPlacePresenter extends BasePresenter<BanquetPlaceView> {

    @Override
    public void setView(BanquetPlaceView view) {
        mView = view;
    }

    /**
     * Sorts a copy, so the caller's list keeps its order. Items are ordered by arrive date, then
     * by begin time, then by the place type's sort key. Date and time order come from the TimeUtil
     * helpers, and a true result from a helper places o1 after o2. Every item must carry non-null
     * type and time models, because both are read without checks.
     */
    public ArrayList<PlaceOrderListModel.PlaceOrderModel> sortChosedPlaceOrderList(List<PlaceOrderListModel.PlaceOrderModel> chosedPlaceOrderList) {
        ArrayList<PlaceOrderListModel.PlaceOrderModel> placeOrderList = new ArrayList<>(chosedPlaceOrderList);
        Collections.sort(placeOrderList, (o1, o2) -> {
            if (o1.getArriveDate() == o2.getArriveDate()) {
                if (o1.getPlaceTimeModel().getBeginTime() == o2.getPlaceTimeModel().getBeginTime()) {
                    // Same date and same begin time: the lower sort key comes first. For example,
                    // keys 3 and 1 put the key-1 place first.
                    return Integer.compare(o1.getPlaceTypeModel().getSortKey(), o2.getPlaceTypeModel().getSortKey());
                } else {
                    if (TimeUtil.comPareTime(o1.getPlaceTimeModel().getBeginTime(), o2.getPlaceTimeModel().getBeginTime())) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            } else if (o1.getArriveDate() == o2.getArriveDate()) {
                return 0;
            } else {
                // Arrive dates reach the helper as strings via String.valueOf, whatever type the
                // getter returns.
                if (TimeUtil.comPareDateType1(String.valueOf(o1.getArriveDate()), String.valueOf(o2.getArriveDate()))) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });

        return placeOrderList;
    }

    /* 转换 key */
    public ArrayList<BanquetOrderDetailResModel.BanquetPlaceModel> transformChosedPlaceOrderList(List<PlaceOrderListModel.PlaceOrderModel> chosedPlaceOrderList) {
        // Builds one flat BanquetPlaceModel per input item, in input order, copying ids, date,
        // times, prices, layout, remark, images and tags. The nested type and time models must be
        // non-null.
        ArrayList<BanquetOrderDetailResModel.BanquetPlaceModel> placeOrderList = new ArrayList<>();
        for (PlaceOrderListModel.PlaceOrderModel placeOrderModel : chosedPlaceOrderList) {
            BanquetOrderDetailResModel.BanquetPlaceModel placeModel = new BanquetOrderDetailResModel.BanquetPlaceModel();
            placeModel.setFieldID(placeOrderModel.getFieldID());
            // An origin field id of zero or below falls back to the field id itself. For example,
            // fieldID 7 with originFieldID 0 gives origin 7, while originFieldID 4 is kept as 4.
            placeModel.setOriginFieldID(placeOrderModel.getOriginFieldID() > 0 ? placeOrderModel.getOriginFieldID() : placeOrderModel.getFieldID());
            placeModel.setTimeID(placeOrderModel.getTimeID());
            placeModel.setFieldName(placeOrderModel.getPlaceTypeModel().getFieldName());
            placeModel.setArriveDate(placeOrderModel.getArriveDate());
            placeModel.setBeginTime(placeOrderModel.getPlaceTimeModel().getBeginTime());
            placeModel.setEndTime(placeOrderModel.getPlaceTimeModel().getEndTime());
            placeModel.setReferencePrice(placeOrderModel.getPlaceTypeModel().getReferencePrice());
            placeModel.setFieldLayout(placeOrderModel.getPlaceTypeModel().getFieldLayout());
            placeModel.setFieldLayoutOfPeoples(placeOrderModel.getPlaceTypeModel().getFieldLayoutOfPeoples());
            placeModel.setEntryTime(placeOrderModel.getEntryTime());
            placeModel.setPeoples(placeOrderModel.getPlaceTypeModel().getPeoples());
            placeModel.setAgreePrice(placeOrderModel.getAgreePrice());
            placeModel.setRemark(placeOrderModel.getRemark());
            placeModel.setImgListReq(placeOrderModel.getImgListReq());
            placeModel.setPlaceFieldTags(placeOrderModel.getPlaceTypeModel().getPlaceFieldTags());
            //处理桌数为0时，需要调整为至少为1
            if (placeOrderModel.getPlaceTypeModel().getPutTableNum() == 0) {
                placeModel.setPutTableNum(1);
            } else {
                // Any non-zero count, including a negative one, is copied unchanged.
                placeModel.setPutTableNum(placeOrderModel.getPlaceTypeModel().getPutTableNum());
            }

            // Id and order status are copied here, and reTransformChosedPlaceOrderList copies them
            // back, so they survive a round trip.
            placeModel.setId(placeOrderModel.getId());
            placeModel.setOrderStatus(placeOrderModel.getOrderStatus());
            placeOrderList.add(placeModel);
        }

        return placeOrderList;
    }

    /* 保存已选 */
    public ArrayList<PlaceOrderListModel.PlaceOrderModel> reTransformChosedPlaceOrderList(List<BanquetOrderDetailResModel.BanquetPlaceModel> chosedPlaceOrderList) {
        /* 转换 key */
        ArrayList<PlaceOrderListModel.PlaceOrderModel> placeOrderList = new ArrayList<>();
        // This is the reverse of transformChosedPlaceOrderList: for each flat item it builds fresh
        // type and time models and attaches them to a new PlaceOrderModel, keeping input order.
        for (BanquetOrderDetailResModel.BanquetPlaceModel placeModel : chosedPlaceOrderList) {
            PlaceOrderListModel.PlaceOrderModel placeOrderModel = new PlaceOrderListModel.PlaceOrderModel();
            PlaceOrderListModel.PlaceTypeModel typeModel = new PlaceOrderListModel.PlaceTypeModel();
            PlaceOrderListModel.PlaceTimeModel timeModel = new PlaceOrderListModel.PlaceTimeModel();
            placeOrderModel.setFieldID(placeModel.getFieldID());
            // The origin id is set only when it is positive; otherwise the model keeps its
            // default. After a round trip through both methods, an item that had origin 0 and
            // field 7 comes back with origin 7, because the forward step already filled in the
            // fallback.
            if (placeModel.getOriginFieldID() > 0) {
                placeOrderModel.setOriginFieldID(placeModel.getOriginFieldID());
            }
            placeOrderModel.setTimeID(placeModel.getTimeID());
            typeModel.setFieldName(placeModel.getFieldName());
            placeOrderModel.setArriveDate(placeModel.getArriveDate());
            timeModel.setBeginTime(placeModel.getBeginTime());
            timeModel.setEndTime(placeModel.getEndTime());
            typeModel.setReferencePrice(placeModel.getReferencePrice());
            typeModel.setFieldLayout(placeModel.getFieldLayout());
            typeModel.setFieldLayoutOfPeoples(placeModel.getFieldLayoutOfPeoples());
            placeOrderModel.setEntryTime(placeModel.getEntryTime());
            typeModel.setPeoples(placeModel.getPeoples());
            placeOrderModel.setAgreePrice(placeModel.getAgreePrice());
            placeOrderModel.setRemark(placeModel.getRemark());
            placeOrderModel.setImgListReq(placeModel.getImgListReq());
            typeModel.setPlaceFieldTags(placeModel.getPlaceFieldTags());

            // Copied as is, so a count of 0 that the forward conversion raised to 1 stays 1.
            typeModel.setPutTableNum(placeModel.getPutTableNum());

            placeOrderModel.setId(placeModel.getId());
            placeOrderModel.setOrderStatus(placeModel.getOrderStatus());

            placeOrderModel.setPlaceTypeModel(typeModel);
            placeOrderModel.setPlaceTimeModel(timeModel);
            placeOrderList.add(placeOrderModel);
        }
        return placeOrderList;
    }

    /**
     * Only defers to the base class; this presenter holds no use cases to dispose.
     */
    @Override
    public void destroy() {
        super.destroy();
    }
}
