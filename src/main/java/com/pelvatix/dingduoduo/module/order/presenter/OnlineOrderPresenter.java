/*
 * Presenter for the online order list. Each request method creates a use case from App's service,
 * runs it with its own observer, and shows loading on the view. The observers hide loading and
 * pass results to the view, and most errors go through onFailed. A take-order request is
 * remembered in mAddTableParams and mAddTableOrder so it can be resent or its POS operation
 * cancelled. When POS is on, the take is finished by a PosOrderStatusChangePush from EventBus
 * instead of the server reply. Successful takes, rejections and cancellations reload page 1 of the
 * last queried status, using mUserSeviceID and mType. The constructor registers with EventBus;
 * destroy unregisters and disposes the listed use cases.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.google.gson.Gson;
import com.pelvatix.core.core.websocket.model.response.PosOrderStatusChangePush;
import com.pelvatix.core.domain.exception.RequestFailedException;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.core.domain.interactor.usecase.base.CancelPosOperateUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.AddTableToWxUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.CancelOrderToWxUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ConfirmOrderChangeToMtUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetFreeTableListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetOrderChangeToMtUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.RejectOrderToMtUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.list.CheckTakeOrderUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.list.OnlineOrderListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.ReleaseTableListUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.AddTableToWxModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CheckTakeOrderModel;
import com.pelvatix.data.model.order.FreeTableListModel;
import com.pelvatix.data.model.order.OnlineOrderListModel;
import com.pelvatix.data.model.order.OrderChangeToMtModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.websocket.PosErrorPushModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.OnlineOrderView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 线上订单：按状态分页查询，接单（选桌）、拒单、撤单、取号校验、美团改单确认、释放锁定的桌台。
 * 接单、拒单、撤单成功后重新查询第 1 页，列表显示服务器上的新状态。
 */
public class OnlineOrderPresenter extends BasePresenter<OnlineOrderView> {

    /** 同意美团改单 */
    public static final int AGREE_CHANGE = 5;
    /** 拒绝美团改单 */
    public static final int REFUSE_CHANGE = 6;
    /** 撤回接单出品时的 POS 操作类型 */
    private static final int POS_OPERATE_ADD_TABLE = 7;

    /**
     * Each field holds the latest instance of its use case, which destroy disposes.
     */
    private OnlineOrderListUseCase mOnlineOrderListUseCase;
    private AddTableToWxUseCase mAddTableToWxUseCase;
    private RejectOrderToMtUseCase mRejectOrderToMtUseCase;
    private CancelOrderToWxUseCase mCancelOrderToWxUseCase;
    private GetOrderChangeToMtUseCase mGetOrderChangeToMtUseCase;
    private ConfirmOrderChangeToMtUseCase mConfirmOrderChangeToMtUseCase;
    private GetFreeTableListUseCase mGetFreeTableListUseCase;
    private CheckTakeOrderUseCase mCheckTakeOrderUseCase;
    private ReleaseTableListUseCase mReleaseTableListUseCase;
    private CancelPosOperateUseCase mCancelPosOperateUseCase;

    /**
     * The service id and status type of the last list query, reused by reloadList.
     */
    private int mUserSeviceID;
    private int mType;
    /** 最近一次接单的参数，POS 无响应时重试用 */
    private AddTableToWxUseCase.Params mAddTableParams;
    /**
     * Non-null while a take-order request waits for its result. It is set with mAddTableParams and
     * cleared when the take succeeds.
     */
    private ResModelsRecord mAddTableOrder;

    public OnlineOrderPresenter() {
        // Registering here means destroy must be called, or the bus keeps a reference to this
        // presenter.
        EventBus.getDefault().register(this);
    }

    public void requestOnlineOrderList(int userSeviceID, int type, int pageNo) {
        mUserSeviceID = userSeviceID;
        mType = type;
        mOnlineOrderListUseCase = App.getDingduoduoService().create(OnlineOrderListUseCase.class);
        // Page size is fixed at 10; pageNo comes from the caller.
        mOnlineOrderListUseCase.execute(new OnlineOrderListObserver(), new OnlineOrderListUseCase.Params.Builder()
                .userSeviceID(userSeviceID)
                .type(type)
                .pageNo(pageNo)
                .pageSize(10)
                .build());
        mView.showLoading();
    }

    /** 操作成功后重新查询当前状态的第 1 页 */
    private void reloadList() {
        // Always page 1, so after an operation the list restarts from the top of the same status.
        requestOnlineOrderList(mUserSeviceID, mType, 1);
    }

    public void checkTakeOrder(ResModelsRecord order) {
        mCheckTakeOrderUseCase = App.getDingduoduoService().create(CheckTakeOrderUseCase.class);
        mCheckTakeOrderUseCase.execute(new CheckTakeOrderObserver(order), new CheckTakeOrderUseCase.Params.Builder()
                .orderType(order.getOrderType())
                .id(String.valueOf(order.getId()))
                .build());
        mView.showLoading();
    }

    public void requestAddTableToWx(ResModelsRecord order, AreaTableModel.TableModel table, int isSendSms,
                                    String intTelCode, int internationalSms, int isSendSmsWithTableID,
                                    String temporaryNumber, int addTableSource) {
        try {
            // The params, including a requestID generated once here, are kept. A retry through
            // requestAddTableToWx() therefore resends the same requestID.
            mAddTableParams = new AddTableToWxUseCase.Params.Builder()
                    .id(order.getId())
                    .orderType(order.getOrderType())
                    .mealDate(order.getMealDate())
                    .mealTimeTypeID(order.getMealTimeTypeID())
                    .currentMealDate(order.getCurrentMealDate())
                    .currentMealTimeTypeID(order.getCurrentMealTimeTypeID())
                    .mealTime(order.getNewMealTime() == null || order.getNewMealTime().isEmpty() ? order.getMealTime() : order.getNewMealTime())
                    .orderID(order.getOrderID())
                    .people(order.getPeople())
                    .bookerGender(order.getBookerGender())
                    .bookerTel(order.getBookerTel())
                    .bookerName(order.getBookerName())
                    .requirement(order.getRequirement())
                    .areaID(table.getAreaID())
                    .areaName(table.getAreaName())
                    .tableID(table.getId())
                    .tableName(table.getTableName())
                    .isSendSms(isSendSms)
                    .isSendSmsWithTableID(isSendSmsWithTableID)
                    .temporaryNumber(temporaryNumber)
                    .addTableSource(addTableSource)
                    .intTelCode(intTelCode)
                    .internationalSms(internationalSms)
                    .requestID(DeviceInfoUtil.getNewUUID())
                    .build();
            // If the builder throws JSONException, neither field changes and nothing is sent.
            mAddTableOrder = order;
            requestAddTableToWx();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重发最近一次接单请求。开启 POS 时等待 POS 的开单推送，否则以服务器应答为准。
     */
    public void requestAddTableToWx() {
        // Does nothing before the first take-order request.
        if (mAddTableParams == null) return;
        mAddTableToWxUseCase = App.getDingduoduoService().create(AddTableToWxUseCase.class);
        mAddTableToWxUseCase.execute(new AddTableToWxObserver(), mAddTableParams);
        // With POS on, the POS loading is shown and the server reply is ignored; the view waits
        // for the push.
        if (isOpenPos()) {
            mView.showPosLoading();
        } else {
            mView.showLoading();
        }
    }

    public void requestCancelPosOperate() {
        // Needs a pending take; it uses that order's date and period with operation type 7.
        if (mAddTableOrder == null) return;
        mCancelPosOperateUseCase = App.getDingduoduoService().create(CancelPosOperateUseCase.class);
        mCancelPosOperateUseCase.execute(new CancelPosOperateObserver(), new CancelPosOperateUseCase.Params.Builder()
                .mealDate(String.valueOf(mAddTableOrder.getMealDate()))
                .mealTimeTypeID(mAddTableOrder.getMealTimeTypeID())
                .type(POS_OPERATE_ADD_TABLE)
                .build());
    }

    public void requestRejectOrderToMt(ResModelsRecord order, int rejectReasonId, String rejectReason) {
        try {
            mRejectOrderToMtUseCase = App.getDingduoduoService().create(RejectOrderToMtUseCase.class);
            // Operation 2 makes the observer call onRejectOrderToMt on success.
            mRejectOrderToMtUseCase.execute(new OperateObserver(2), new RejectOrderToMtUseCase.Params.Builder()
                    .mealDate(String.valueOf(order.getMealDate()))
                    .mealTimeTypeID(String.valueOf(order.getMealTimeTypeID()))
                    .id(String.valueOf(order.getId()))
                    .orderType(order.getOrderType())
                    .cancelOrderType(String.valueOf(rejectReasonId))
                    .remark(rejectReason)
                    .requirement(order.getRequirement())
                    .groupID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getGroupID()))
                    .shopID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getShopID()))
                    .build());
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void requestCancelOrderToWx(ResModelsRecord order) {
        mCancelOrderToWxUseCase = App.getDingduoduoService().create(CancelOrderToWxUseCase.class);
        // Operation 1 makes the observer call onCancelOrderToWx on success.
        mCancelOrderToWxUseCase.execute(new OperateObserver(1), new CancelOrderToWxUseCase.Params.Builder()
                .mealDate(String.valueOf(order.getMealDate()))
                .mealTimeTypeID(String.valueOf(order.getMealTimeTypeID()))
                .id(String.valueOf(order.getId()))
                .build());
        mView.showLoading();
    }

    public void requestOrderChangeToMt(ResModelsRecord order) {
        mGetOrderChangeToMtUseCase = App.getDingduoduoService().create(GetOrderChangeToMtUseCase.class);
        mGetOrderChangeToMtUseCase.execute(new OrderChangeToMtObserver(order), new GetOrderChangeToMtUseCase.Params.Builder()
                .mealDate(String.valueOf(order.getMealDate()))
                .mealTimeTypeID(String.valueOf(order.getMealTimeTypeID()))
                .orderID(String.valueOf(order.getOrderID()))
                .build());
        mView.showLoading();
    }

    /**
     * isAgree 5 同意改单（改单内容写回订单），6 拒绝。同意改单被服务器拒绝（桌台冲突）时查询该餐段的空桌，交给改单失败界面。
     */
    public void requestConfirmOrderChangeToMt(ResModelsRecord order, OrderChangeToMtModel.OrderChangeToMtResModel change, int isAgree) {
        try {
            mConfirmOrderChangeToMtUseCase = App.getDingduoduoService().create(ConfirmOrderChangeToMtUseCase.class);
            // The current date and period are the order's values before the change; the change
            // content and isAgree go in together.
            mConfirmOrderChangeToMtUseCase.execute(new ConfirmOrderChangeToMtObserver(order, change, isAgree),
                    new ConfirmOrderChangeToMtUseCase.Params.Builder()
                            .currentMealDate(order.getMealDate())
                            .currentMealTimeTypeID(order.getMealTimeTypeID())
                            .outsideChannelUpdateOrder(change.getOutsideChannelUpdateOrder(), isAgree)
                            .tableItemModels(change.getTableItemModels())
                            .groupID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getGroupID()))
                            .shopID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getShopID()))
                            .requestID(DeviceInfoUtil.getNewUUID())
                            .build());
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void requestReleaseTableList(int mealDate, int mealTimeTypeID, List<AreaTableModel.TableModel> tables) {
        try {
            mReleaseTableListUseCase = App.getDingduoduoService().create(ReleaseTableListUseCase.class);
            // No view callback is attached and no loading is shown for releasing tables.
            mReleaseTableListUseCase.execute(new DefaultObserver<>(), new ReleaseTableListUseCase.Params.Builder()
                    .mealDate(String.valueOf(mealDate))
                    .mealTimeTypeID(String.valueOf(mealTimeTypeID))
                    .tableModels(tables)
                    .build());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isOpenPos() {
        // POS counts as on only when the front model exists and its flag equals 1.
        return DataCacheUtil.getInstance().getFrontModel() != null && DataCacheUtil.getInstance().getFrontModel().getIsOpenPos() == 1;
    }

    /**
     * POS 开单成功（3）结束接单；POS 报错（304，开单类 1/7）给出提示。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PosOrderStatusChangePush event) {
        // Pushes are ignored while no take is pending or the view is gone.
        if (mView == null || mAddTableOrder == null) return;
        // Type 3 finishes the take the same way the non-POS server reply does in
        // AddTableToWxObserver.
        if (event.getType() == 3) {
            mAddTableOrder = null;
            mView.hidePosLoading();
            mView.onAddTableToWx();
            reloadList();
        } else if (event.getType() == 304) {
            // mqData is parsed as JSON. Error types other than 1 and 7 leave the POS loading on
            // screen.
            PosErrorPushModel error = new Gson().fromJson(event.getMqData(), PosErrorPushModel.class);
            if (error.getBeans().getType() == 1 || error.getBeans().getType() == 7) {
                mView.hidePosLoading();
                mView.showToast(error.getBeans().getMessage());
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering stops pushes from reaching this presenter after it is destroyed.
        EventBus.getDefault().unregister(this);
        for (DingduoduoUseCase<?, ?> useCase : new DingduoduoUseCase<?, ?>[]{
                mOnlineOrderListUseCase, mAddTableToWxUseCase, mRejectOrderToMtUseCase, mCancelOrderToWxUseCase,
                mGetOrderChangeToMtUseCase, mConfirmOrderChangeToMtUseCase, mGetFreeTableListUseCase, mCheckTakeOrderUseCase,
                mCancelPosOperateUseCase}) {
            if (useCase != null) useCase.dispose();
        }
    }

    /**
     * The shared error path: it hides the ordinary loading and lets ErrorUtil report the error in
     * the view's context.
     */
    private void onFailed(Throwable e) {
        if (mView == null) return;
        mView.hideLoading();
        ErrorUtil.getInstance().handle(mView.getContext(), e);
    }

    private final class OnlineOrderListObserver extends DefaultObserver<OnlineOrderListModel> {
        @Override
        public void onNext(OnlineOrderListModel model) {
            if (mView == null) return;
            mView.hideLoading();
            mView.onOnlineOrderList(model);
        }

        @Override
        public void onError(Throwable e) {
            onFailed(e);
        }
    }

    private final class CheckTakeOrderObserver extends DefaultObserver<CheckTakeOrderModel> {
        private final ResModelsRecord mOrder;

        CheckTakeOrderObserver(ResModelsRecord order) {
            mOrder = order;
        }

        @Override
        public void onNext(CheckTakeOrderModel model) {
            if (mView == null) return;
            mView.hideLoading();
            // The same order is passed back so the view can go on to take it if allowed.
            mView.onCheckTakeOrder(model.getData().isEnableTakeOrder(), mOrder);
        }

        @Override
        public void onError(Throwable e) {
            onFailed(e);
        }
    }

    private final class AddTableToWxObserver extends DefaultObserver<AddTableToWxModel> {
        @Override
        public void onNext(AddTableToWxModel model) {
            // With POS on, this reply does not finish the take; the type 3 push does, and
            // mAddTableOrder stays set until then.
            if (mView == null || isOpenPos()) return;
            mAddTableOrder = null;
            mView.hideLoading();
            mView.onAddTableToWx();
            reloadList();
        }

        @Override
        public void onError(Throwable e) {
            if (mView == null) return;
            // Which loading is showing depends on POS, so the POS loading is hidden here and
            // onFailed hides the ordinary one. The params stay for a retry.
            mView.hidePosLoading();
            onFailed(e);
        }
    }

    /**
     * 1 撤单，2 拒单
     */
    private final class OperateObserver extends DefaultObserver<CommonModel> {
        private final int mOperate;

        OperateObserver(int operate) {
            mOperate = operate;
        }

        @Override
        public void onNext(CommonModel model) {
            if (mView == null) return;
            mView.hideLoading();
            // Any operation code other than 1 is treated as a rejection.
            if (mOperate == 1) {
                mView.onCancelOrderToWx();
            } else {
                mView.onRejectOrderToMt();
            }
            reloadList();
        }

        @Override
        public void onError(Throwable e) {
            onFailed(e);
        }
    }

    private final class OrderChangeToMtObserver extends DefaultObserver<OrderChangeToMtModel> {
        private final ResModelsRecord mOrder;

        OrderChangeToMtObserver(ResModelsRecord order) {
            mOrder = order;
        }

        @Override
        public void onNext(OrderChangeToMtModel model) {
            if (mView == null) return;
            mView.hideLoading();
            mView.onOrderChangeToMt(mOrder, model);
        }

        @Override
        public void onError(Throwable e) {
            onFailed(e);
        }
    }

    private final class ConfirmOrderChangeToMtObserver extends DefaultObserver<CommonModel> {
        private final ResModelsRecord mOrder;
        private final OrderChangeToMtModel.OrderChangeToMtResModel mChange;
        private final int mIsAgree;

        ConfirmOrderChangeToMtObserver(ResModelsRecord order, OrderChangeToMtModel.OrderChangeToMtResModel change, int isAgree) {
            mOrder = order;
            mChange = change;
            mIsAgree = isAgree;
        }

        @Override
        public void onNext(CommonModel model) {
            if (mView == null) return;
            mView.hideLoading();
            // On agreement, the change is copied into the order so the view can show the new date,
            // time, people and booker without a reload; a refusal leaves the order as it was.
            if (mIsAgree == AGREE_CHANGE) {
                OrderChangeToMtModel.OrderChangeModel change = mChange.getOutsideChannelUpdateOrder();
                mOrder.setMealDate(change.getMealDate());
                mOrder.setMealTime(String.valueOf(change.getMealTime()));
                mOrder.setMealTimeTypeID(change.getMealTimeTypeID());
                mOrder.setTableTypeName(change.getTableTypeName());
                mOrder.setRequirement(change.getRequirement());
                mOrder.setPeople(change.getPeople());
                mOrder.setBookerName(change.getBookerName());
                mOrder.setBookerTel(change.getBookerTel());
                mOrder.setBookerGender(change.getBookerGender());
            }
            // The agree flag is reset to 0 for both answers.
            mOrder.setIsAgree(0);
            mView.onConfirmOrderChangeToMt(mOrder, mChange);
        }

        @Override
        public void onError(Throwable e) {
            if (mView == null) return;
            // Only a RequestFailedException on the agree path leads to the free-table lookup.
            // Other errors, and any failed refusal, go to onFailed.
            if (mIsAgree != AGREE_CHANGE || !(e instanceof RequestFailedException)) {
                onFailed(e);
                return;
            }
            OrderChangeToMtModel.OrderChangeModel change = mChange.getOutsideChannelUpdateOrder();
            mGetFreeTableListUseCase = App.getDingduoduoService().create(GetFreeTableListUseCase.class);
            // Free tables are looked up for the changed date and period. The server's message goes
            // with them to the failure view, and the loading stays until that reply arrives.
            mGetFreeTableListUseCase.execute(new FreeTableListObserver(mOrder, change, e.getMessage()),
                    new GetFreeTableListUseCase.Params.Builder()
                            .mealDate(change.getMealDate())
                            .mealTimeTypeID(change.getMealTimeTypeID())
                            .build());
        }
    }

    private final class FreeTableListObserver extends DefaultObserver<FreeTableListModel> {
        private final ResModelsRecord mOrder;
        private final OrderChangeToMtModel.OrderChangeModel mChange;
        private final String mMessage;

        FreeTableListObserver(ResModelsRecord order, OrderChangeToMtModel.OrderChangeModel change, String message) {
            mOrder = order;
            mChange = change;
            mMessage = message;
        }

        @Override
        public void onNext(FreeTableListModel model) {
            if (mView == null) return;
            mView.hideLoading();
            // Hides the loading that has stayed on since the confirm request, then hands the view
            // the order, the change, the free tables and the rejection message.
            mView.onOrderChangeFailToMt(mOrder, mChange, model.getData().getTableModels(), mMessage);
        }

        @Override
        public void onError(Throwable e) {
            onFailed(e);
        }
    }

    /**
     * Only errors are reported; a successful cancel has no view callback here.
     */
    private final class CancelPosOperateObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onError(Throwable e) {
            onFailed(e);
        }
    }
}
