/*
 * Declares what an order detail implementer receives and supplies. It receives shop settings,
 * status and classify changes, the order record, SMS data, feedback, members, invitation
 * templates, unpaid bills and share content. It supplies the meal time type and meal date. The two
 * dish-like methods differ in type: showCustomerDishesLike takes preference models, while
 * showCustomerDishesLikeList takes plain strings.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.order.ClassifyListResultModel;
import com.pelvatix.data.model.order.CustomerFeedBackListModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.InvitationTempListModel;
import com.pelvatix.data.model.order.OrderLocalSmsModel;
import com.pelvatix.data.model.order.OrderMemberListModel;
import com.pelvatix.data.model.order.OrderPersonalTailorModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.UnpayBillListModel;
import com.pelvatix.data.model.order.WxMiniProShareContentWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface OrderDetailView extends BaseView {

    Context getContext();

    void refreshShopSetting(List<FrontModel.ShopSettingRecord> shopSettingRecords);

    /**
     * The status int and the isUpdateClassifyOnly flag come together, so one method must handle
     * both cases.
     */
    void getOrderStatusModified(int status, boolean isUpdateClassifyOnly);

    /**
     * Returned to the caller as an int id chosen by the implementer.
     */
    int getMealTimeTypeID();

    /**
     * Returns an int here, while QueryOrderView declares getMealDate returning String, so one
     * class cannot implement both interfaces.
     */
    int getMealDate();

    void updateOrderMealTimeSuccess();

    void cancelFinishView();

    void completeFinishView();

    void getClassifyModified(ClassifyListResultModel.ClassifyModel classifyModel);

    void getOrderItemDetailModel(ResModelsRecord resModelsRecord);

    void getPersonalTailor(OrderPersonalTailorModel.OrderPersonalTailor data);

    void getWechatBindCode(boolean isBind);

    void getSendSmsLeftTime(int leftTime);

    void getLocalSms(OrderLocalSmsModel.LocalSmsModel data);

    void getClassifyModelList(List<ClassifyListResultModel.ClassifyModel> data);

    void getCustomerFeedBack(List<CustomerFeedBackListModel.CustomerFeedBackModel> data);

    void onOrderMemberList(OrderMemberListModel data);

    void onInvitationTempList(InvitationTempListModel data);

    void requestPosError(String msg);

    /**
     * Passes a numeric code with the message, unlike requestPosError, which gets only the text.
     */
    void onCancelPosResponse(int code, String msg);
    // 获取菜品推荐
    void showCustomerDishesLike(List<CustomerMsgModel.RgjMemberDishPreferenceModel> data);
    // 获取标签
    void showCustomerTagList(List<String> data);
    // 获取菜品推荐
    void showCustomerDishesLikeList(List<String> data);
    // 分享
    void showShareContent(WxMiniProShareContentWrapModel.DataDTO.ModelDTO data);

    void onUnpayBillList(List<UnpayBillListModel.UnpayBillModel> data);

    /**
     * Gets a bare int, passed as data, for the table image SMS.
     */
    void onSendTableImgSmsLeftTime(int data);

}
