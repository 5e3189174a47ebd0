/*
 * Declares what the order-at-table flow receives: label views, staff and banquet lists, customer
 * data, anniversaries, store labels, invitation templates, shop settings, bind state and applet
 * visibility. It also receives SMS preview and send requests, share content, and the share step
 * after an order is created, along with release and back-navigation signals.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.AnniversaryMsgListResModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.BanquetTypeListResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.InvitationTempListModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.data.model.order.WxMiniProShareContentWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface OrderTableView extends BaseView {

    Context getContext();

    void addTableLabelView(AreaTableModel.TableModel data);
    void addSpecialLabelView(StorelabelListModel.StoreLabelModel data);


    /**
     * Takes no message, unlike requestPosError(String) in ModifyOrderView and OrderDetailView; a
     * class implementing both gets two overloads.
     */
    void requestPosError();

    void getTableListReleased();

    void backToHomeActivity();

    void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> data);

    void getBanquetTypeList(List<BanquetTypeListResModel.BanquetTypeModel> data);

    void getCustomerMsg(CustomerMsgModel.CustomerModel customerModel);

    void showRemarkAndServiceTag(List<StorelabelListModel.StoreLabelModel> data);
    // 获取菜品推荐
    void showCustomerDishesLikeList(List<String> data);
    // 获取标签
    void showCustomerTagList(List<String> data);

    void onAnniversaryMsgList(CustomerMsgModel.AnniversaryModel anniversaryModel, AnniversaryMsgListResModel.Data data);

    void onStorelabel(List<StorelabelListModel.StoreLabelModel> data);

    void onInvitationTempList(InvitationTempListModel data);

    void refreshShopSetting(List<FrontModel.ShopSettingRecord> data);

    void getWechatBindCode(boolean isBind);

    /**
     * Gets the preview text as one string.
     */
    void getSmsPreview(String data);

    void isShowApplet(boolean isShowApplet);
    // 分享
    void showShareContent(WxMiniProShareContentWrapModel.DataDTO.ModelDTO data);

    /**
     * Two strings in order: msg, then content.
     */
    void sendLocalSms(String msg, String content);


    /**
     * share_type and orderBillState are raw ints, followed by the order record.
     */
    void shareAfterCreate(int share_type, int orderBillState, ResModelsRecord resModelsRecord);

    void sendWechatSms(String msg);
}
