/*
 * Backs the order detail screen. Each public request method builds a use case through create,
 * which records it in mUseCases. It fills the parameters from a ResModelsRecord, from the view's
 * meal date and meal time type, or from the cached login user, and runs the use case with the
 * inner Observer. That Observer hides the view's loading indicator and then either hands the
 * response to a lambda that calls one view callback or reports the error through ErrorUtil; it
 * skips both steps once mView is null. Reads of an item or an order store its ID in mOrderItemID
 * or mOrderID, so an OrderStatusChangePush for the same meal date and meal time type can reload
 * it. The constructor registers with the default EventBus, and destroy unregisters and disposes
 * every recorded use case, so destroy must be called to end both the subscription and any pending
 * requests.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.google.gson.Gson;
import com.pelvatix.core.core.websocket.model.response.OrderStatusChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.core.domain.interactor.usecase.message.ModifyMessageStatusUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.GetMemberDishPreferenceUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.GetMemberLabelUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.SendTableImgSmsUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.UpdateOrderMealTimeUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.CancelPreReserveOrderUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetClassifyListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetCustomerFeedBackUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetInvitationTempListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetOrderDetailUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetOrderItemDetailUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetOrderMemberListUsecase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetOrderReserveDetailUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetUnpayBillListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetlocalSmsUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ModifyOrderCustomerClassifyUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ModifyOrderStatusUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ModifyReserveCustomerClassifyUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.OrderMemberSignInUsecase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.SendCheckMealSmsUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.SendSystemSmsUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.ClassifyListResultModel;
import com.pelvatix.data.model.order.CustomerFeedBackListModel;
import com.pelvatix.data.model.order.DishesLikeModel;
import com.pelvatix.data.model.order.InvitationTempListModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.data.model.order.OrderItemDetailModel;
import com.pelvatix.data.model.order.OrderLocalSmsModel;
import com.pelvatix.data.model.order.OrderMemberListModel;
import com.pelvatix.data.model.order.OrderReserveDetailModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.SendSystemSmsResModel;
import com.pelvatix.data.model.order.TagModel;
import com.pelvatix.data.model.order.UnpayBillListModel;
import com.pelvatix.data.model.order.UpdateOrderMealTimeModel;
import com.pelvatix.data.model.websocket.TableBasePushModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.message.event.ReadStatusEvent;
import com.pelvatix.dingduoduo.module.order.view.OrderDetailView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * 订单详情：读订单（按预订项、按订单或预留单）、改状态、取消预留单、改就餐时间、改客户分类、反馈记录、
 * 发短信（系统短信、本机短信、桌台图片、查餐短信）、到场成员与签到、邀请函模板、客户标签与菜品喜好、未结账单。
 * 订单的餐段推送到来时重读当前订单。
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     * Every use case obtained through create is added here so destroy can dispose all of them,
     * including ones whose responses have already arrived; entries are added on each request and
     * released only in destroy.
     */
    private final List<DingduoduoUseCase<?, ?>> mUseCases = new ArrayList<>();
    /**
     * Parses the JSON text carried by an OrderStatusChangePush in onMessageEvent.
     */
    private final Gson mGson = new Gson();
    /** 最近一次读取的订单预订项（-1 为按订单读）；推送时按它重读。 */
    private int mOrderItemID = -1;
    /**
     * Order ID from the last requestOrderDetail call; onMessageEvent uses it only when
     * mOrderItemID is not positive, and requestOrderItemDetail leaves it untouched.
     */
    private int mOrderID;

    public OrderDetailPresenter() {
        // Registration starts here, before any view may be attached, which is why onMessageEvent
        // returns early while mView is null.
        EventBus.getDefault().register(this);
    }

    /**
     * Creates a use case of the given class from the app service and records it, so callers never
     * keep their own reference for disposal.
     */
    private <U extends DingduoduoUseCase<?, ?>> U create(Class<U> c) {
        U useCase = App.getDingduoduoService().create(c);
        mUseCases.add(useCase);
        return useCase;
    }

    public void requestOrderItemDetail(int orderItemID) {
        // Storing the item ID makes a later matching push reload this item rather than an order,
        // because onMessageEvent checks mOrderItemID before mOrderID.
        mOrderItemID = orderItemID;
        mView.showLoading();
        // The meal date and meal time type come from the view, not from the item, so the view must
        // already hold the slot it is showing; all three values are sent as strings.
        create(GetOrderItemDetailUseCase.class).execute(new Observer<OrderItemDetailModel>(m -> mView.getOrderItemDetailModel(m.getData().getResModel())),
                new GetOrderItemDetailUseCase.Params.Builder()
                        .orderItemID(String.valueOf(orderItemID))
                        .mealDate(String.valueOf(mView.getMealDate()))
                        .mealTimeTypeID(String.valueOf(mView.getMealTimeTypeID()))
                        .build());
    }

    public void requestOrderDetail(int orderID) {
        mOrderID = orderID;
        // Resetting to -1 switches push reloads to the order path; without it, an item ID read
        // earlier would still win in onMessageEvent.
        mOrderItemID = -1;
        mView.showLoading();
        create(GetOrderDetailUseCase.class).execute(new Observer<OrderItemDetailModel>(m -> mView.getOrderItemDetailModel(m.getData().getResModel())),
                new GetOrderDetailUseCase.Params.Builder().setOrderID(orderID).build());
    }

    /** 预留单（2001）按预留单 id 读取。 */
    public void requestReserveOrderDetail(int id) {
        mView.showLoading();
        // The reserve response is unwrapped from getReserveOrderDTO but goes to the same view
        // callback as item and order reads. This read leaves mOrderItemID and mOrderID as they
        // were, so a matching push reloads whatever item or order was read earlier, or nothing if
        // neither is positive.
        create(GetOrderReserveDetailUseCase.class).execute(new Observer<OrderReserveDetailModel>(m -> mView.getOrderItemDetailModel(m.getData().getReserveOrderDTO())),
                new GetOrderReserveDetailUseCase.Params.Builder()
                        .id(String.valueOf(id))
                        .mealDate(String.valueOf(mView.getMealDate()))
                        .mealTimeTypeID(String.valueOf(mView.getMealTimeTypeID()))
                        .build());
    }

    /** 从未读消息进入时把该订单的消息标为已读。 */
    public void requestModifyMessageStatus(int orderID) {
        // Uses a plain DefaultObserver, so no loading indicator is shown or hidden and failures
        // are left to DefaultObserver's own handling.
        create(ModifyMessageStatusUseCase.class).execute(new DefaultObserver<CommonModel>() {
            @Override
            public void onNext(CommonModel commonModel) {
                // The event carries the order ID so other EventBus subscribers can update that
                // order's read state; it is posted only after the server call succeeds.
                ReadStatusEvent event = new ReadStatusEvent();
                event.setOrderId(orderID);
                EventBus.getDefault().post(event);
            }
        }, new ModifyMessageStatusUseCase.Params.Builder().setOrderId(orderID).setOrderType(0).build());
    }

    public void requestCustomerFeedBack(int orderID) {
        // A null list from the server is replaced by an empty one, so the view callback never
        // receives null. No loading indicator is shown here, though the shared Observer still
        // calls hideLoading on response.
        create(GetCustomerFeedBackUseCase.class).execute(new Observer<CustomerFeedBackListModel>(m -> mView.getCustomerFeedBack(
                m.getData().getResModels() == null ? new ArrayList<>() : m.getData().getResModels())),
                new GetCustomerFeedBackUseCase.Params.Builder().orderID(orderID).build());
    }

    public void requestClassifyList() {
        // Follows the same null-to-empty rule as the feedback list; onlySearchShop is sent as 0.
        create(GetClassifyListUseCase.class).execute(new Observer<ClassifyListResultModel>(m -> mView.getClassifyModelList(
                m.getData().getBookerTypeBeans() == null ? new ArrayList<>() : m.getData().getBookerTypeBeans())),
                new GetClassifyListUseCase.Params.Builder().onlySearchShop(0).build());
    }

    /** 预留单改预留客户的分类，其他订单改订单客户的分类。 */
    public void requestModifyClassify(ResModelsRecord record, ClassifyListResultModel.ClassifyModel classify) {
        try {
            mView.showLoading();
            // One observer serves both branches; on success the view receives the classify that
            // was chosen, not anything from the response body.
            Observer<CommonModel> observer = new Observer<>(m -> mView.getClassifyModified(classify));
            // The record's order status picks the endpoint. A pre-reserve record goes to the
            // reserve-customer call with its booker name; any other status goes to the
            // order-customer call with its meal date, meal time type and order ID.
            if (record.getOrderStatus() == Const.TableStatus.STATUS_PRE_RESERVE) {
                create(ModifyReserveCustomerClassifyUseCase.class).execute(observer, new ModifyReserveCustomerClassifyUseCase.Params.Builder()
                        .id(String.valueOf(record.getId()))
                        .bookerName(record.getBookerName())
                        .bookerTypeID(String.valueOf(classify.getId()))
                        .bookerTypeName(classify.getBookTypeName())
                        .build());
            } else {
                create(ModifyOrderCustomerClassifyUseCase.class).execute(observer, new ModifyOrderCustomerClassifyUseCase.Params.Builder()
                        .mealDate(record.getMealDate())
                        .mealTimeTypeID(record.getMealTimeTypeID())
                        .id(String.valueOf(record.getId()))
                        .orderID(record.getOrderID())
                        .bookerTypeID(String.valueOf(classify.getId()))
                        .bookerTypeName(classify.getBookTypeName())
                        .build());
            }
        } catch (JSONException e) {
            // Reached when building or executing the request throws JSONException; the stack trace
            // is printed and nothing is passed to the view.
            e.printStackTrace();
        }
    }

    /** 改当前预订项的状态；完成（1006）后详情页关闭。 */
    public void requestChangeOrderStatus(ResModelsRecord record, int status) {
        mView.showLoading();
        // The success branch depends on the requested status, not on the response: STATUS_COMPLETE
        // closes the screen through completeFinishView, and any other status is passed back to the
        // view with false. Only the record's own ID is sent as orderItemIDs, so each call changes
        // one item.
        create(ModifyOrderStatusUseCase.class).execute(new Observer<ModifyOrderStatusModel>(m -> {
                    if (status == Const.TableStatus.STATUS_COMPLETE) {
                        mView.completeFinishView();
                    } else {
                        mView.getOrderStatusModified(status, false);
                    }
                }),
                new ModifyOrderStatusUseCase.Params.Builder()
                        .mealDate(String.valueOf(record.getMealDate()))
                        .mealTimeTypeID(String.valueOf(record.getMealTimeTypeID()))
                        .orderID(String.valueOf(record.getOrderID()))
                        .orderItemIDs(String.valueOf(record.getId()))
                        .orderOpearStatus(String.valueOf(status))
                        .build());
    }

    public void requestCancelPreReserveOrder(ResModelsRecord record) {
        mView.showLoading();
        // Success closes the screen through cancelFinishView; the request identifies the reserve
        // by the record ID together with its meal date and meal time type.
        create(CancelPreReserveOrderUseCase.class).execute(new Observer<CommonModel>(m -> mView.cancelFinishView()),
                new CancelPreReserveOrderUseCase.Params.Builder()
                        .mealDate(String.valueOf(record.getMealDate()))
                        .mealTimeTypeID(String.valueOf(record.getMealTimeTypeID()))
                        .id(String.valueOf(record.getId()))
                        .build());
    }

    public void requestUpdateMealTime(ResModelsRecord record, int mealDate, int mealTimeTypeID, String mealTime) {
        try {
            mView.showLoading();
            // A fresh UUID is sent as requestID on every call. The current meal date and meal time
            // type come from the record and the target ones from the arguments, so the server
            // receives both the old slot and the new one.
            create(UpdateOrderMealTimeUseCase.class).execute(new Observer<UpdateOrderMealTimeModel>(m -> mView.updateOrderMealTimeSuccess()),
                    new UpdateOrderMealTimeUseCase.Params.Builder()
                            .requestID(DeviceInfoUtil.getNewUUID())
                            .currentMealDate(String.valueOf(record.getMealDate()))
                            .currentMealTimeTypeID(String.valueOf(record.getMealTimeTypeID()))
                            .mealDate(String.valueOf(mealDate))
                            .mealTimeTypeID(String.valueOf(mealTimeTypeID))
                            .mealTime(mealTime)
                            .orderID(String.valueOf(record.getOrderID()))
                            .build());
        } catch (JSONException e) {
            // Handled the same way as in requestModifyClassify.
            e.printStackTrace();
        }
    }

    /** 系统短信：发给预订人，返回今天还能发送的次数。 */
    public void requestSendSystemSms(ResModelsRecord record, String intTelCode, int internationalSms) {
        mView.showLoading();
        // A response without data reports 0 remaining sends instead of failing on null; the
        // temporary number is sent as an empty string.
        create(SendSystemSmsUseCase.class).execute(new Observer<SendSystemSmsResModel>(m -> mView.getSendSmsLeftTime(m.getData() == null ? 0 : m.getData().getTime())),
                new SendSystemSmsUseCase.Params.Builder()
                        .id(String.valueOf(record.getId()))
                        .orderID(String.valueOf(record.getOrderID()))
                        .mealDate(String.valueOf(record.getMealDate()))
                        .mealTimeTypeID(String.valueOf(record.getMealTimeTypeID()))
                        .temporaryNumber("")
                        .isSendSmsWithTableID(1)
                        .intTelCode(intTelCode)
                        .internationalSms(internationalSms)
                        .build());
    }

    /** 本机短信：取短信内容，由本机发送。 */
    public void requestLocalSms(ResModelsRecord record) {
        mView.showLoading();
        // Unlike the send calls, this response is not null-checked; its resModel goes straight to
        // the view, which sends the text itself.
        create(GetlocalSmsUseCase.class).execute(new Observer<OrderLocalSmsModel>(m -> mView.getLocalSms(m.getData().getResModel())),
                new GetlocalSmsUseCase.Params.Builder()
                        .id(String.valueOf(record.getId()))
                        .mealDate(String.valueOf(record.getMealDate()))
                        .mealTimeTypeID(String.valueOf(record.getMealTimeTypeID()))
                        .temporaryNumber("")
                        .isSendSmsWithTableID(1)
                        .build());
    }

    public void requestSendTableImgSms(ResModelsRecord record, String intTelCode, int internationalSms) {
        try {
            mView.showLoading();
            // Uses the same 0 fallback as the system SMS. Only the order ID identifies the target
            // here, not the item ID, and it is passed without conversion to String.
            create(SendTableImgSmsUseCase.class).execute(new Observer<SendSystemSmsResModel>(m -> mView.onSendTableImgSmsLeftTime(m.getData() == null ? 0 : m.getData().getTime())),
                    new SendTableImgSmsUseCase.Params.Builder()
                            .orderID(record.getOrderID())
                            .intTelCode(intTelCode)
                            .internationalSms(internationalSms)
                            .build());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 查餐短信（餐前确认），成功后提示。 */
    public void requestSendCheckMealSms(ResModelsRecord record, String intTelCode, int internationalSms, Runnable onSent) {
        mView.showLoading();
        // The order ID is wrapped in a one-element list because the request takes a list of
        // orders. onSent runs after the loading indicator is hidden and is skipped if the view has
        // detached.
        create(SendCheckMealSmsUseCase.class).execute(new Observer<CommonModel>(m -> onSent.run()),
                new SendCheckMealSmsUseCase.Params.Builder()
                        .orderIdList(Collections.singletonList(record.getOrderID()))
                        .intTelCode(intTelCode)
                        .internationalSms(internationalSms)
                        .build());
    }

    public void requestOrderMemberList(int orderID) {
        // Group and shop IDs come from the cached login user and fall back to 0 when no user is
        // cached; the sign-in and invitation template requests follow the same rule.
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        mView.showLoading();
        create(GetOrderMemberListUsecase.class).execute(new Observer<OrderMemberListModel>(m -> mView.onOrderMemberList(m)),
                new GetOrderMemberListUsecase.Params.Builder().setOrderID(orderID)
                        .setGroupID(user == null ? 0 : user.getGroupID()).setShopID(user == null ? 0 : user.getShopID()).build());
    }

    /** 成员签到后重读成员列表。 */
    public void requestOrderMemberSignIn(OrderMemberListModel.OrderMemberModel member) {
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        mView.showLoading();
        // On success the member list is reloaded for the member's order, which shows the loading
        // indicator again and records another use case.
        create(OrderMemberSignInUsecase.class).execute(new Observer<CommonModel>(m -> requestOrderMemberList(member.getOrderID())),
                new OrderMemberSignInUsecase.Params.Builder().id(member.getId()).setOrderID(member.getOrderID())
                        .setGroupID(user == null ? 0 : user.getGroupID()).setShopID(user == null ? 0 : user.getShopID()).build());
    }

    public void requestInvitationTempList() {
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        mView.showLoading();
        create(GetInvitationTempListUseCase.class).execute(new Observer<InvitationTempListModel>(m -> mView.onInvitationTempList(m)),
                new GetInvitationTempListUseCase.Params.Builder()
                        .setGroupID(user == null ? 0 : user.getGroupID()).setShopID(user == null ? 0 : user.getShopID()).build());
    }

    /** 客户标签和菜品喜好；失败时不打扰。 */
    public void requestCustomerTagAndDishesLike(String customerMobile) {
        // The tag request and the dish preference request run independently, so either list may
        // reach the view first, or only one if the other fails. Both use DefaultObserver, so no
        // loading indicator is involved and each checks mView itself.
        create(GetMemberLabelUseCase.class).execute(new DefaultObserver<TagModel>() {
            @Override
            public void onNext(TagModel tagModel) {
                if (mView != null) mView.showCustomerTagList(tagModel.getData().getMemberLabelList());
            }
        }, new GetMemberLabelUseCase.Params.Builder().customerMobile(customerMobile).showLimit(0).build());
        create(GetMemberDishPreferenceUseCase.class).execute(new DefaultObserver<DishesLikeModel>() {
            @Override
            public void onNext(DishesLikeModel dishesLikeModel) {
                if (mView != null) mView.showCustomerDishesLikeList(dishesLikeModel.getData().getMemberDishPreferenceList());
            }
        }, new GetMemberDishPreferenceUseCase.Params.Builder().customerMobile(customerMobile).topN(30).build());
    }

    public void requestUnpayBillList(int tableID) {
        mView.showLoading();
        // Missing data and a missing list both become an empty list.
        create(GetUnpayBillListUseCase.class).execute(new Observer<UnpayBillListModel>(m -> mView.onUnpayBillList(
                m.getData() == null || m.getData().getResModels() == null ? new ArrayList<>() : m.getData().getResModels())),
                new GetUnpayBillListUseCase.Params.Builder().tableID(tableID).build());
    }

    /** 本订单所在餐段有变动时重读。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderStatusChangePush event) {
        // A push without a payload, or one that arrives while no view is attached, is dropped.
        if (mView == null || event.getMqData() == null) {
            return;
        }
        TableBasePushModel model = mGson.fromJson(event.getMqData(), TableBasePushModel.class);
        // Only a push for the meal date and meal time type the view is showing triggers a reload;
        // for example, with the view on meal time type 2, a push for type 3 is ignored.
        if (model.getMealDate() == mView.getMealDate() && model.getMealTimeTypeID() == mView.getMealTimeTypeID()) {
            // An item ID above 0 wins; otherwise the order ID is used if it is positive.
            if (mOrderItemID > 0) {
                requestOrderItemDetail(mOrderItemID);
            } else if (mOrderID > 0) {
                requestOrderDetail(mOrderID);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Disposing every recorded use case stops callbacks that would otherwise reach this
        // presenter after the screen is gone.
        for (DingduoduoUseCase<?, ?> useCase : mUseCases) {
            useCase.dispose();
        }
    }

    /** 成功时隐藏加载框并交给 onData；失败时隐藏加载框并提示。 */
    private final class Observer<T> extends DefaultObserver<T> {
        /**
         * Receives the unwrapped response after the loading indicator is hidden; each request
         * supplies a lambda that calls one view callback.
         */
        private final Consumer<T> mOnData;

        Observer(Consumer<T> onData) {
            mOnData = onData;
        }

        @Override
        public void onNext(T t) {
            // Responses can arrive after the view has detached; returning here drops them without
            // touching the view.
            if (mView == null) return;
            mView.hideLoading();
            mOnData.accept(t);
        }

        @Override
        public void onError(Throwable e) {
            if (mView == null) return;
            mView.hideLoading();
            // The error is reported with the view's context, so the null check above must stay
            // before this call.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
