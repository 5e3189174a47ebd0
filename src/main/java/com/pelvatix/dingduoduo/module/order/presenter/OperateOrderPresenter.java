/*
 * Backs the screen that acts on one order: it loads the order's item detail list, cancels the
 * order, cancels a POS operation and changes order status. Each action creates a use case from
 * App's service and executes it with its own inner observer. Each use case is stored in a field so
 * destroy can dispose it, and a repeated call overwrites that field without disposing the earlier
 * instance. The observers check for a null view, hide loading, and then either notify the view or
 * hand the error to ErrorUtil. On cancel success, the cached front model's isOpenPos value decides
 * which view callback runs.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.base.CancelPosOperateUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.CancelOrderUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetOrderItemDetailListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ModifyOrderStatusUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.data.model.order.OrderItemDetailListModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.OperateOrderView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

import org.json.JSONException;

public class OperateOrderPresenter extends BasePresenter<OperateOrderView> {
    /**
     * One field per operation, each holding the last use case created for it; all four are
     * disposed together in destroy.
     */
    private GetOrderItemDetailListUseCase mGetOrderItemDetailListUseCase;
    private CancelOrderUseCase mCancelOrderUseCase;
    private CancelPosOperateUseCase mCancelPosOperateUseCase;
    private ModifyOrderStatusUseCase mModifyOrderStatusUseCase;

    public OperateOrderPresenter() {
    }

    /**
     * 请求订单信息
     *
     * @param model
     */
    public void requestOrderItemList(ResModelsRecord model) {
        // Unlike the other request methods here, loading is shown before the use case is created
        // and executed.
        mView.showLoading();
        mGetOrderItemDetailListUseCase = App.getDingduoduoService().create(GetOrderItemDetailListUseCase.class);
        // Order id, meal date and meal time type all come from the passed record and are sent as
        // strings.
        GetOrderItemDetailListUseCase.Params params = new GetOrderItemDetailListUseCase.Params.Builder()
                .orderID(String.valueOf(model.getOrderID()))
                .mealDate(String.valueOf(model.getMealDate()))
                .mealTimeTypeID(String.valueOf(model.getMealTimeTypeID()))
                .build();
        mGetOrderItemDetailListUseCase.execute(new OrderItemDetailListModelObserver(), params);
    }

    private final class OrderItemDetailListModelObserver extends DefaultObserver<OrderItemDetailListModel> {
        @Override
        public void onNext(OrderItemDetailListModel o) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // When the res model list is null, loading is still hidden but the view receives no
            // list callback.
            if ((o).getData().getResModels() != null) {
                mView.onOrderItemDetailList((o).getData().getResModels());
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
     * 取消订单
     *
     * @param model
     * @param isSendSms
     * @param intTelCode
     * @param internationalSms
     */
    public void requestCancelOrder(ResModelsRecord model, int isSendSms, String intTelCode, int internationalSms, String orderItemIDs, int cancelOrderType, String cancelOrderRemark) {
        // Building the params can throw the checked JSONException. If it does, the stack trace is
        // printed, nothing is executed and loading is never shown.
        try {
            mCancelOrderUseCase = App.getDingduoduoService().create(CancelOrderUseCase.class);
            CancelOrderUseCase.Params params = new CancelOrderUseCase.Params.Builder()
                    .requestID(DeviceInfoUtil.getNewUUID())
                    .isSendSms(isSendSms)
                    .cancelOrderRemark(cancelOrderRemark)
                    .cancelOrderType(String.valueOf(cancelOrderType))
                    .mealDate(String.valueOf(model.getMealDate()))
                    .mealTimeTypeID(String.valueOf(model.getMealTimeTypeID()))
                    .orderID(String.valueOf(model.getOrderID()))
                    .orderItemIDs(orderItemIDs)
                    .intTelCode(intTelCode)
                    .internationalSms(internationalSms)
                    .build();
            mCancelOrderUseCase.execute(new CancelOrderObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private final class CancelOrderObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel o) {
            if (mView != null) {
                mView.hideLoading();
                // The cached front model decides the outcome. With isOpenPos 0, the view gets
                // onCancelOrder. With 1, it shows POS loading instead and onCancelOrder is not
                // called. Any other value only hides loading.
                if (DataCacheUtil.getInstance().getFrontModel().getIsOpenPos() == 0) {
                    mView.onCancelOrder();
                } else if (DataCacheUtil.getInstance().getFrontModel().getIsOpenPos() == 1) {
                    mView.showPosLoading();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * 取消打开pos机操作
     *
     * @param mealDate
     * @param mealTimeTypeID
     * @param type
     */
    public void requestCancelPosOperate(int mealDate, int mealTimeTypeID, int type) {
        // Here mealTimeTypeID and type go to the builder as ints, while mealDate is converted to a
        // string.
        mCancelPosOperateUseCase = App.getDingduoduoService().create(CancelPosOperateUseCase.class);
        CancelPosOperateUseCase.Params params = new CancelPosOperateUseCase.Params.Builder()
                .mealDate(String.valueOf(mealDate))
                .mealTimeTypeID(mealTimeTypeID)
                .type(type)
                .build();
        mCancelPosOperateUseCase.execute(new CancelPosOperateObserver(), params);
        mView.showLoading();
    }

    private final class CancelPosOperateObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel o) {
            // Success only hides loading; the view gets no callback and the response is ignored.
            if (mView != null) {
                mView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * 修改订单状态
     *
     * @param mealDate
     * @param mealTimeTypeID
     * @param orderID
     * @param orderItemIDs
     * @param orderOpearStatus
     */
    public void requestChangeOrderStatus(int mealDate, int mealTimeTypeID, String orderID, String orderItemIDs, int orderOpearStatus) {
        mModifyOrderStatusUseCase = App.getDingduoduoService().create(ModifyOrderStatusUseCase.class);
        ModifyOrderStatusUseCase.Params params = new ModifyOrderStatusUseCase.Params.Builder()
                .mealDate(String.valueOf(mealDate))
                .mealTimeTypeID(String.valueOf(mealTimeTypeID))
                .orderID(String.valueOf(orderID))
                .orderItemIDs(orderItemIDs)
                .orderOpearStatus(String.valueOf(orderOpearStatus))
                .build();
        mModifyOrderStatusUseCase.execute(new ModifyOrderStatusObserver(), params);
        mView.showLoading();
    }

    private final class ModifyOrderStatusObserver extends DefaultObserver<ModifyOrderStatusModel> {
        @Override
        public void onNext(ModifyOrderStatusModel o) {
            if (mView != null) {
                mView.hideLoading();
                // The view is told only that the change succeeded; nothing from the
                // ModifyOrderStatusModel is passed on.
                mView.onOrderStatusModified();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    @Override
    public void destroy() {
        // Each field is null until its request method has run once, hence the separate checks.
        super.destroy();
        if (mGetOrderItemDetailListUseCase != null) {
            mGetOrderItemDetailListUseCase.dispose();
        }
        if (mCancelOrderUseCase != null) {
            mCancelOrderUseCase.dispose();
        }
        if (mCancelPosOperateUseCase != null) {
            mCancelPosOperateUseCase.dispose();
        }
        if (mModifyOrderStatusUseCase != null) {
            mModifyOrderStatusUseCase.dispose();
        }
    }
}
