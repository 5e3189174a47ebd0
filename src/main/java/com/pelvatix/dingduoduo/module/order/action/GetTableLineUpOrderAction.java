/*
 * Requests the line-up order list for one table, meal date and meal time type. Loading is shown
 * until the observer either hands the order list to the view or sends the error to the shared
 * error handler.
 */
package com.pelvatix.dingduoduo.module.order.action;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.list.LineUpOrderListUseCase;
import com.pelvatix.data.model.order.LineUpOrderListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.GetTableLineUpOrderView;

public class GetTableLineUpOrderAction extends Action<GetTableLineUpOrderView> {
    private LineUpOrderListUseCase mLineUpOrderListUseCase;

    public void requestLineUpOrderList(int mealDate, int tableID, int mealTimeTypeID) {

        // Loading is shown before the request is built, so the view must be attached when this is
        // called.
        mView.showLoading();
        // Each call creates a new use case, and the field keeps only the latest one.
        mLineUpOrderListUseCase = App.getDingduoduoService().create(LineUpOrderListUseCase.class);
        LineUpOrderListUseCase.Params params = new LineUpOrderListUseCase.Params.Builder()
                .mealDate(mealDate)
                .mealTimeTypeID(mealTimeTypeID)
                .tableID(tableID)
                .build();
        mLineUpOrderListUseCase.execute(new LineUpOrderListObserver(), params);
    }


    private class LineUpOrderListObserver extends DefaultObserver<LineUpOrderListModel> {


        @Override
        public void onNext(LineUpOrderListModel model) {
            // The superclass onNext runs first, even when no view is attached.
            super.onNext(model);
            if(mView == null) {
                return;
            }
            mView.hideLoading();
            // Only the list inside the response data is passed on to the view.
            mView.onLineUpOrderList(model.getData().getResModels());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }


}
