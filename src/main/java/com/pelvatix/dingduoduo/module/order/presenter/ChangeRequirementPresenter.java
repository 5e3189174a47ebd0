/*
 * Backs the screen that edits an order's requirements. It loads the store's label list and an
 * order's tag list, submits requirement changes for ordinary or reserve orders, and can ask to
 * cancel a pending POS operation. Each request creates a use case from App.getDingduoduoService(),
 * passes it built params and an inner observer, and the observer's callbacks update mView. The
 * presenter also listens on the default EventBus for order and POS pushes and matches them against
 * the order the view currently shows. It registers in its constructor, so destroy must run to
 * unregister it and dispose the use cases.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.google.gson.Gson;
import com.pelvatix.core.core.websocket.model.response.OrderStatusChangePush;
import com.pelvatix.core.core.websocket.model.response.PosOrderStatusChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.base.CancelPosOperateUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetOrderTagListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ModifyOrderRequirementUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ModifyReserveOrderRequirementUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetStoreLabelListUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.OrderTagListResultModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.data.model.websocket.OrderModifyPushModel;
import com.pelvatix.data.model.websocket.PosErrorPushModel;
import com.pelvatix.data.model.websocket.TableArrivePushModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.ChangeRequirementView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ChangeRequirementPresenter extends BasePresenter<ChangeRequirementView> {

    /**
     * Each use-case field is overwritten by a fresh instance on every request, so destroy reaches
     * only the most recent instance of each.
     */
    private ModifyOrderRequirementUseCase mModifyOrderRequirementUseCase;
    private GetOrderTagListUseCase mGetOrderTagListUseCase;
    private CancelPosOperateUseCase mCancelPosOperateUseCase;
    private GetStoreLabelListUseCase mGetStoreLabelListUseCase;
    private ModifyReserveOrderRequirementUseCase mModifyReserveOrderRequirementUseCase;
    /**
     * Holds the default EventBus once the constructor has run; destroy uses it to unregister.
     */
    private EventBus mEventBus;

    @Override
    public void setView(ChangeRequirementView changeRequirementView) {
        this.mView = changeRequirementView;
    }

    public ChangeRequirementPresenter() {
        // The field has no initializer, so it is always null here and every new presenter
        // registers itself for push events.
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            mEventBus.register(this);
        }
    }

    public void requestSpecialLabelData(){

        // Params are built with no fields set. Loading is shown before the request and is hidden
        // by GetStoreLabelListObserver only on error.
        mGetStoreLabelListUseCase = App.getDingduoduoService().create(GetStoreLabelListUseCase.class);

        mView.showLoading();

        GetStoreLabelListUseCase.Params params =new GetStoreLabelListUseCase.Params.Builder()
                .build();
        mGetStoreLabelListUseCase.execute(new GetStoreLabelListObserver(),params);

    }
    /**
     * Shows no loading of its own, but GetOrderTagListObserver hides loading on both completion
     * and error. The mealDate argument travels as orderFlag.
     */
    public void requestOrderTagListData(int bookID,int orderId,int mealDate){

        mGetOrderTagListUseCase = App.getDingduoduoService().create(GetOrderTagListUseCase.class);

        GetOrderTagListUseCase.Params params =new GetOrderTagListUseCase.Params.Builder()
                .bookerID(bookID)
                .orderID(orderId)
                .orderFlag(mealDate)
                .build();
        mGetOrderTagListUseCase.execute(new GetOrderTagListObserver(),params);

    }

    /**
     * The arguments are renamed into the params: orderFlag becomes mealDate, orderItemRepieceDesc
     * becomes mealTime, orderItemRepieceType becomes mealTimeTypeID, orderItemID becomes orderID
     * and orderItemExtend becomes requirement.
     */
    public void requestModifyRequirement(String requestID, int bookerID,
                                         int orderFlag, String orderItemRepieceDesc,
                                         int orderItemRepieceType, int orderItemID,
                                         String orderItemExtend, List<StorelabelListModel.StoreLabelModel> storeLabelModelList){

        // If building the params throws JSONException, nothing is executed and no loading is
        // shown; only the stack trace is printed.
        try {
            mModifyOrderRequirementUseCase = App.getDingduoduoService().create(ModifyOrderRequirementUseCase.class);

            ModifyOrderRequirementUseCase.Params params =new ModifyOrderRequirementUseCase.Params.Builder()
                    .requestID(requestID)
                    .bookerID(bookerID)
                    .mealDate(orderFlag)
                    .mealTime(orderItemRepieceDesc)
                    .mealTimeTypeID(orderItemRepieceType)
                    .orderID(orderItemID)
                    .requirement(orderItemExtend)
                    .tagModels(storeLabelModelList)
                    .build();
            // Type 10 marks the ordinary-order path, which makes the observer's reaction depend on
            // whether POS is open.
            mModifyOrderRequirementUseCase.execute(new ModifyOrderRequirementObserver().setType(10),params);
            // Normal loading is shown only when the cached front model exists and isOpenPos is 0.
            // With POS open, the observer shows POS loading in onNext instead, and with no front
            // model no loading is shown at all.
            if (DataCacheUtil.getInstance().getFrontModel()!=null&& DataCacheUtil.getInstance().getFrontModel().getIsOpenPos()==0) {
                mView.showLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reserve-order variant: it has no requestID, sends orderItemID as reserveOrderID, and tags
     * its observer with type 11, so success is reported regardless of the POS setting.
     */
    public void requestModifyReserveRequirement(int bookerID, int orderFlag,
                                                String orderItemRepieceDesc, int orderItemRepieceType,
                                                int orderItemID, String orderItemExtend,
                                                List<StorelabelListModel.StoreLabelModel> storeLabelModelList){

        try {
            mModifyReserveOrderRequirementUseCase = App.getDingduoduoService().create(ModifyReserveOrderRequirementUseCase.class);

            ModifyReserveOrderRequirementUseCase.Params params =new ModifyReserveOrderRequirementUseCase.Params.Builder()
                    .bookerID(bookerID)
                    .mealDate(orderFlag)
                    .mealTime(orderItemRepieceDesc)
                    .mealTimeTypeID(orderItemRepieceType)
                    .reserveOrderID(orderItemID)
                    .requirement(orderItemExtend)
                    .tagModels(storeLabelModelList)
                    .build();
            mModifyReserveOrderRequirementUseCase.execute(new ModifyOrderRequirementObserver().setType(11),params);
            // Unlike the ordinary path, loading is shown unconditionally here.
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * mealDate is sent as its decimal string, so 5 becomes "5", and orderID is passed to the
     * builder's mealTimeTypeID.
     */
    public void requestCancelPosOperate(int mealDate,int orderID,int operateType){

        mCancelPosOperateUseCase = App.getDingduoduoService().create(CancelPosOperateUseCase.class);

        CancelPosOperateUseCase.Params params =new CancelPosOperateUseCase.Params.Builder()
                .mealDate(mealDate+"")
                .mealTimeTypeID(orderID)
                .type(operateType)
                .build();
        mCancelPosOperateUseCase.execute(new CancelPosOperateObserver(),params);
    }

    /**
     * Runs on the main thread and does nothing while no view is attached. Push type 10 is parsed
     * as an order modification, types 5 and 6 as a table-arrival payload, and every other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderStatusChangePush eventMessage) {
        if(mView ==null) return;
        OrderModifyPushModel orderModifyPushModel;
        TableArrivePushModel tableStatusChangePushModel;
        switch (eventMessage.getType()) {
            case 10:
                orderModifyPushModel = new Gson().fromJson(eventMessage.getMqData(), OrderModifyPushModel.class);
                // A push applies only when its meal date and meal time type both equal those of
                // the view's order. Only then are the pushed items searched for the view's order
                // id.
                if (mView.getOrderDetailModel()!=null&&
                        mView.getOrderDetailModel().getMealDate()== orderModifyPushModel.getMealDate()&&
                        mView.getOrderDetailModel().getMealTimeTypeID()== orderModifyPushModel.getMealTimeTypeID()) {
                    if (orderModifyPushModel.getBeans() != null) {
                        for (ResModelsRecord resModelsRecord : orderModifyPushModel.getBeans().getBookOrderItemModels()) {
                            if (resModelsRecord.getId()== mView.getOrderDetailModel().getId()) {
                                // The view is notified once for every pushed record whose id
                                // matches, so duplicates in the push cause repeated calls.
                                mView.onOrderItemChanged(resModelsRecord);
                            }
                        }
                    }
                }
                break;
            case 5:
            case 6:
                tableStatusChangePushModel = new Gson().fromJson(eventMessage.getMqData(), TableArrivePushModel.class);
                if (mView.getOrderDetailModel()!=null&&
                        mView.getOrderDetailModel().getMealDate()== tableStatusChangePushModel.getMealDate()&&
                        mView.getOrderDetailModel().getMealTimeTypeID()== tableStatusChangePushModel.getMealTimeTypeID()) {
                    if (tableStatusChangePushModel.getBeans() != null) {
                        // If the view's order id appears among the pushed order item ids, the
                        // screen is closed. Each occurrence calls finishView again.
                        for (Integer integer : tableStatusChangePushModel.getBeans().getOrderItemIDs()) {
                            if (integer== mView.getOrderDetailModel().getId()) {
                                mView.finishView();
                            }
                        }
                    }
                }
                break;

        }
    }

    /**
     * A POS push of type 10 reports the POS response that a showPosLoading state waits for. Type
     * 304 carries an error payload that is forwarded only when its inner type is 10, and any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PosOrderStatusChangePush eventMessage) {
        if(mView ==null) return;
        switch (eventMessage.getType()) {
            case 10:
                mView.onChangePosResponse();
                break;
            case 304:
                PosErrorPushModel posErrorPushModel = new Gson().fromJson(eventMessage.getMqData(), PosErrorPushModel.class);
                // getBeans() is dereferenced without a null check.
                if (posErrorPushModel.getBeans().getType()==10) {
                    mView.requestPosError(posErrorPushModel.getBeans().getMessage());
                }
                break;
        }
    }

    /**
     * Calls super first, then disposes each created use case and unregisters from the bus. The
     * isRegistered check keeps a second destroy call from unregistering twice.
     */
    @Override
    public void destroy() {
        super.destroy();
        if(mGetStoreLabelListUseCase !=null) mGetStoreLabelListUseCase.dispose();
        if(mGetOrderTagListUseCase !=null) mGetOrderTagListUseCase.dispose();
        if(mModifyOrderRequirementUseCase !=null) mModifyOrderRequirementUseCase.dispose();
        if(mModifyReserveOrderRequirementUseCase !=null) mModifyReserveOrderRequirementUseCase.dispose();
        if(mEventBus!=null&&mEventBus.isRegistered(this)){
            mEventBus.unregister(this);
        }
    }

    /**
     * The result of a cancel request is ignored; only errors reach the user, through ErrorUtil.
     */
    private final class CancelPosOperateObserver extends DefaultObserver<CommonModel> {

        @Override
        public void onNext(CommonModel mealTimeSettingModel) {

        }

        @Override
        public void onComplete() {
            super.onComplete();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mView ==null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * One observer class serves both modify paths. mType, set fluently through setType at
     * construction, records which caller it belongs to: 10 for ordinary and 11 for reserve.
     */
    private final class ModifyOrderRequirementObserver extends DefaultObserver<CommonModel> {

        private int mType;

        public ModifyOrderRequirementObserver setType(int type) {
            mType = type;
            return this;
        }

        @Override
        public void onNext(CommonModel mealTimeSettingModel) {
            if(mView ==null) return;
            // Trace: with type 11, or type 10 and isOpenPos 0, loading is hidden and success
            // reported at once. With type 10 and isOpenPos 1, POS loading is shown and the outcome
            // comes later through a PosOrderStatusChangePush. With type 10 and no front model,
            // nothing happens.
            if (mType==11||(DataCacheUtil.getInstance().getFrontModel()!=null&&DataCacheUtil.getInstance().getFrontModel().getIsOpenPos() == 0)) {
                mView.hideLoading();
                mView.getModifyOrderRequirementSuccess();
            } else if (DataCacheUtil.getInstance().getFrontModel()!=null&&DataCacheUtil.getInstance().getFrontModel().getIsOpenPos()==1){
                mView.showPosLoading();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mView ==null) return;
            // An ordinary change that fails while POS is open is also reported as a POS error with
            // an empty message, before the generic error handling runs.
            if (DataCacheUtil.getInstance().getFrontModel()!=null&&DataCacheUtil.getInstance().getFrontModel().getIsOpenPos()==1&&mType==10) {
                mView.requestPosError("");
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);

            mView.hideLoading();
        }
    }

    /**
     * Delivers order tags. Loading is hidden in onComplete rather than onNext, so it also
     * disappears when no list is forwarded.
     */
    private final class GetOrderTagListObserver extends DefaultObserver<OrderTagListResultModel> {

        @Override
        public void onNext(OrderTagListResultModel orderTagListResultModel) {
            if(mView ==null) return;
            // getData() is dereferenced without a check; only a null resModels list is skipped.
            List<OrderTagListResultModel.OrderTagModel> orderTagModels =orderTagListResultModel.getData().getResModels();

            if (orderTagModels != null) {
                mView.getOrderTagListSuccess(orderTagModels);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if(mView ==null) return;
           mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mView ==null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);

            mView.hideLoading();
        }
    }

    /**
     * Delivers the store's label list, forwarding it only when resModels is non-null. getData() is
     * dereferenced without a check.
     */
    private final class GetStoreLabelListObserver extends DefaultObserver<StorelabelListModel> {

        @Override
        public void onNext(StorelabelListModel storelabelListModel) {
            if(mView ==null) return;
            List<StorelabelListModel.StoreLabelModel> storeLabelModels =storelabelListModel.getData().getResModels();

            if (storeLabelModels != null) {
                mView.getStoreLabelListSuccess(storeLabelModels);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // An error is handled through ErrorUtil before the loading indicator is hidden.
            super.onError(e);
            if(mView ==null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);

            mView.hideLoading();
        }
    }
}
