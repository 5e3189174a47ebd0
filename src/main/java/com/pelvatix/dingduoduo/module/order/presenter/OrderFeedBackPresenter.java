/*
 * Manages an order's customer feedback entries: fetching, adding and modifying them through use
 * cases, and reacting to order status pushes delivered over EventBus. The constructor registers
 * with the default bus, and destroy unregisters after disposing the use cases. For each push, the
 * payload is decoded with Gson and compared with the view's current order detail model. On a
 * match, types 5 and 6 close the view and type 106 re-fetches feedback. The fetch path disposes
 * its previous use case before creating a new one; the add and modify paths do not.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.google.gson.Gson;
import com.pelvatix.core.core.websocket.model.response.OrderStatusChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.detail.AddCustomerFeedBackUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetCustomerFeedBackUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ModifyCustomerFeedBackUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.CustomerFeedBackListModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.data.model.websocket.OrderTailorBackPushModel;
import com.pelvatix.data.model.websocket.TableArrivePushModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.OrderFeedBackView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class OrderFeedBackPresenter extends BasePresenter<OrderFeedBackView> {
    /**
     * Assigned once, in the constructor, to the default bus.
     */
    private EventBus mEventBus;

    private GetCustomerFeedBackUseCase mGetCustomerFeedBackUseCase;
    private AddCustomerFeedBackUseCase mAddCustomerFeedBackUseCase;
    private ModifyCustomerFeedBackUseCase mModifyCustomerFeedBackUseCase;

    public OrderFeedBackPresenter() {
        // Fields start null, so this branch always runs at construction. Registration therefore
        // happens before setView, and onMessageEvent's null-view check covers any push arriving in
        // that gap.
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            mEventBus.register(this);
        }
    }

    /**
     * 获取回访信息
     */
    public void requestCustomerFeedBack(int orderID) {
        // Loading is shown first, before any earlier fetch is disposed.
        mView.showLoading();
        // The previous fetch use case is disposed before the field is replaced; the push handler
        // can trigger repeated fetches through this method.
        if (mGetCustomerFeedBackUseCase != null) {
            mGetCustomerFeedBackUseCase.dispose();
        }
        mGetCustomerFeedBackUseCase = App.getDingduoduoService().create(GetCustomerFeedBackUseCase.class);
        GetCustomerFeedBackUseCase.Params params = new GetCustomerFeedBackUseCase.Params.Builder()
                .orderID(orderID)
                .build();
        mGetCustomerFeedBackUseCase.execute(new GetCustomerFeedBackObserver(), params);
    }

    private final class GetCustomerFeedBackObserver extends DefaultObserver<CustomerFeedBackListModel> {
        @Override
        public void onNext(CustomerFeedBackListModel o) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // When the list is null, loading is hidden but getCustomerFeedBackResult is not
            // called.
            if ((o).getData().getResModels() != null) {
                mView.getCustomerFeedBackResult((o).getData().getResModels());
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * 添加回访
     *
     * @param bookerID
     * @param mealDate
     * @param mealTimeTypeID
     * @param orderID
     */
    public void requestAddCustomerFeedBack(int bookerID, int mealDate, int mealTimeTypeID, int orderID, String visitContent) {
        try {
            // Unlike the fetch path, any previous add use case is overwritten without being
            // disposed.
            mAddCustomerFeedBackUseCase = App.getDingduoduoService().create(AddCustomerFeedBackUseCase.class);
            AddCustomerFeedBackUseCase.Params params = new AddCustomerFeedBackUseCase.Params.Builder()
                    .bookerID(bookerID)
                    .mealDate(mealDate)
                    .mealTimeTypeID(mealTimeTypeID)
                    .orderID(orderID)
                    .visitContent(visitContent)
                    .build();
            mAddCustomerFeedBackUseCase.execute(new AddCustomerFeedBackObserver(), params);
            // Loading is shown only if building the params did not throw JSONException.
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private final class AddCustomerFeedBackObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel o) {
            if (mView == null) {
                return;
            }
            // The success path never calls hideLoading; the view is told only true. The error path
            // below hides loading before reporting false.
            mView.getAddCustomerFeedBackResult(true);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // false is reported to the view before ErrorUtil handles the error.
            mView.getAddCustomerFeedBackResult(false);
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * 修改回访
     *
     * @param id
     * @param bookerID
     * @param mealDate
     * @param mealTimeTypeID
     * @param orderID
     * @param visitContent
     */
    public void requestModifyCustomerFeedBack(int id, int bookerID, int mealDate, int mealTimeTypeID, int orderID, String visitContent) {
        try {
            // Same inputs as adding, plus the id of the feedback entry being modified.
            mModifyCustomerFeedBackUseCase = App.getDingduoduoService().create(ModifyCustomerFeedBackUseCase.class);
            ModifyCustomerFeedBackUseCase.Params params = new ModifyCustomerFeedBackUseCase.Params.Builder()
                    .id(id)
                    .bookerID(bookerID)
                    .mealDate(mealDate)
                    .mealTimeTypeID(mealTimeTypeID)
                    .orderID(orderID)
                    .visitContent(visitContent)
                    .build();
            mModifyCustomerFeedBackUseCase.execute(new ModifyCustomerFeedBackObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private final class ModifyCustomerFeedBackObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel o) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // The view is notified without any data from the response.
            mView.getModifyCustomerFeedBackResult();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * With ThreadMode.MAIN, EventBus delivers each push on the Android main thread, so the view
     * calls below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderStatusChangePush event) {
        if (mView == null) {
            return;
        }
        // Types 5 and 6 share one path and 106 has its own; any other type is ignored.
        switch (event.getType()) {
            case 5:  //到店
            case 6:
                // The push payload string is parsed with a fresh Gson instance into the arrival
                // model.
                TableArrivePushModel tablePushModel = new Gson().fromJson(event.getMqData(), TableArrivePushModel.class);
                // A push applies only if its meal date and meal time type both equal the view's
                // order detail. For example, view mealTimeTypeID 2 against push mealTimeTypeID 3
                // ignores the push.
                if (mView.getOrderDetailModel() != null && mView.getOrderDetailModel().getMealDate() == tablePushModel.getMealDate() && mView.getOrderDetailModel().getMealTimeTypeID() == tablePushModel.getMealTimeTypeID()) {
                    if (tablePushModel.getBeans() != null) {
                        // Each order item id in the push is compared with the view model's getId,
                        // not getOrderID. The loop does not break, so finishView is called once
                        // per matching id.
                        for (Integer integer : tablePushModel.getBeans().getOrderItemIDs()) {
                            if (integer.intValue() == mView.getOrderDetailModel().getId()) {
                                mView.finishView();
                            }
                        }
                    }
                }
                break;
            case 106:
                OrderTailorBackPushModel tailorBackPushModel = new Gson().fromJson(event.getMqData(), OrderTailorBackPushModel.class);
                // Uses the same meal date and meal time type filter as the arrival case, applied
                // to the tailor-back model.
                if (mView.getOrderDetailModel() != null && mView.getOrderDetailModel().getMealDate() == tailorBackPushModel.getMealDate() && mView.getOrderDetailModel().getMealTimeTypeID() == tailorBackPushModel.getMealTimeTypeID()) {
                    if (tailorBackPushModel.getBeans() != null) {
                        for (ModifyOrderStatusModel.OrderLinkTableMqBeansEntity orderLinkTableMqBeansEntity : tailorBackPushModel.getBeans().getOrderLinkTableMqBeans()) {
                            // The match is on the entity id against getId, while the re-fetch
                            // below uses getOrderID.
                            if (orderLinkTableMqBeansEntity.getId() == mView.getOrderDetailModel().getId()) {
                                // Each match starts a new request, which disposes the
                                // one it replaces in mGetCustomerFeedBackUseCase.
                                requestCustomerFeedBack(mView.getOrderDetailModel().getOrderID());
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setView(OrderFeedBackView view) {
        // Assigns the view field directly on this presenter.
        this.mView = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetCustomerFeedBackUseCase != null) {
            mGetCustomerFeedBackUseCase.dispose();
        }
        if (mAddCustomerFeedBackUseCase != null) {
            mAddCustomerFeedBackUseCase.dispose();
        }
        if (mModifyCustomerFeedBackUseCase != null) {
            mModifyCustomerFeedBackUseCase.dispose();
        }
        // The isRegistered check makes a second destroy call skip unregistering.
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }
}
