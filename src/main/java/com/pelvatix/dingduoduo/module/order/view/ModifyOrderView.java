/*
 * Declares the methods an implementer needs when an order is modified. The modify result arrives
 * as either success with no data or failure with a PosOpenTableModel. The other methods deliver
 * staff, banquet types, store labels, shop settings and deposits, plus the customer's record,
 * anniversaries, dish likes and tags. getOrderDetailModel runs the other way and asks the
 * implementer for its order record.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.AnniversaryMsgListResModel;
import com.pelvatix.data.model.order.BanquetTypeListResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.ModifyOrderResModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ModifyOrderView extends BaseView {

    Context getContext();

    void modifyOrderDetailSuccess();

    /**
     * Failure carries a structured PosOpenTableModel rather than a message string; POS errors as
     * text go to requestPosError.
     */
    void modifyOrderDetailFailed(ModifyOrderResModel.PosOpenTableModel msg);

    /**
     * Despite its get prefix, this takes and returns nothing, unlike its neighbours, which receive
     * a list or model.
     */
    void getPosOpenTableMessage();

    void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> list);

    void getBanquetTypeList(List<BanquetTypeListResModel.BanquetTypeModel> list);

    void getCustomerMsg(CustomerMsgModel.CustomerModel customerModel);

    void disableDeposit();

    void requestPosError(String msg);
    // 获取菜品推荐
    void showCustomerDishesLikeList(List<String> data);
    // 获取标签
    void showCustomerTagList(List<String> data);

    /**
     * Gives one customer AnniversaryModel together with an AnniversaryMsgListResModel.Data in a
     * single call, so both are at hand at once.
     */
    void onAnniversaryMsgList(CustomerMsgModel.AnniversaryModel anniversaryModel, AnniversaryMsgListResModel.Data data);

    void onStorelabel(List<StorelabelListModel.StoreLabelModel> data);

    void refreshShopSetting(List<FrontModel.ShopSettingRecord> data);

    /**
     * The only method here that returns data, so an implementer must always be able to supply its
     * current ResModelsRecord.
     */
    ResModelsRecord getOrderDetailModel();

    void onChangePosResponse();

    void resetDepositList(List<ResModelsRecord.DepositModel> depoistList);
}
