/*
 * Backs a month board view with two kinds of work. Two methods pass meal date, meal time type and
 * type straight through to actions looked up by class with getActionByType. The third builds and
 * runs a use case that fetches one order item's detail. Its inner observer hides loading and hands
 * the response's res model to the view, or passes the error to ErrorUtil. destroy disposes the
 * detail use case last created.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetOrderItemDetailUseCase;
import com.pelvatix.data.model.order.OrderItemDetailModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.action.GetBanquetOrdersAction;
import com.pelvatix.dingduoduo.module.order.action.GetTableLineUpOrderAction;
import com.pelvatix.dingduoduo.module.order.view.MonthBoardView;

public class MonthBoardPresenter extends BasePresenter<MonthBoardView> {

    /**
     * Holds only the most recent detail use case: every requestOrderItemDetail call replaces it,
     * so destroy can dispose only the latest one.
     */
    private GetOrderItemDetailUseCase mGetOrderItemDetailUseCase;

    public MonthBoardPresenter() {
    }

    /**
     * 排队
     *
     * @param mealDate
     */
    public void requestLineUpOrderList(int mealDate, int mealTimeTypeID, int type) {
        // Pure delegation; the result of this request is delivered by the action, not by an
        // observer in this presenter.
        getActionByType(GetTableLineUpOrderAction.class).requestLineUpOrderList(mealDate, mealTimeTypeID, type);
    }

    /**
     * 宴会
     *
     * @param mealDate
     */
    public void requestBanquetOrderList(int mealDate, int mealTimeTypeID, int type) {
        getActionByType(GetBanquetOrdersAction.class).requestBanquetOrderList(mealDate, mealTimeTypeID, type);
    }

    public void requestOrderItemDetail(int orderItemID, int mealDate, int mealTimeTypeID) {
        // A new use case is created on every call, and the one previously held in the field is not
        // disposed here.
        mGetOrderItemDetailUseCase = App.getDingduoduoService().create(GetOrderItemDetailUseCase.class);
        // All three ids travel as strings, e.g. orderItemID 42 is sent as "42".
        GetOrderItemDetailUseCase.Params params = new GetOrderItemDetailUseCase.Params.Builder()
                .orderItemID(String.valueOf(orderItemID))
                .mealDate(String.valueOf(mealDate))
                .mealTimeTypeID(String.valueOf(mealTimeTypeID))
                .build();
        mGetOrderItemDetailUseCase.execute(new GetOrderItemDetailModelObserver(), params);
        // Loading is shown after execute has been called; hiding it is left to the observer's
        // onNext or onError.
        mView.showLoading();
    }

    private final class GetOrderItemDetailModelObserver extends DefaultObserver<OrderItemDetailModel> {
        @Override
        public void onNext(OrderItemDetailModel o) {
            // If the view was detached before the response arrived, the result is dropped and
            // hideLoading is not called.
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.getOrderItemDetailModel(o.getData().getResModel());
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // The base handler runs before the null-view check, so it sees the error even when no
            // view is attached.
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the use case is null only if no detail was ever requested.
        super.destroy();
        if (mGetOrderItemDetailUseCase != null) {
            mGetOrderItemDetailUseCase.dispose();
        }
    }
}
