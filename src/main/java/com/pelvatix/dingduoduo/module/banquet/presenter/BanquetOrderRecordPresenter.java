/*
 * Fetches either the operation log or the progress of one banquet order and passes the result to
 * the view. Each request creates its use case from the app's service factory, starts it with a
 * matching inner observer and shows the loading indicator. The observer hides the indicator and
 * forwards the list or the progress, or hands the error to ErrorUtil. The two requests are
 * independent, and destroy disposes the last use case of each kind.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.FeastorderlogUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetProgressUseCase;
import com.pelvatix.data.model.banquet.BanquetProgressWrapModel;
import com.pelvatix.data.model.banquet.FeasOrderLogWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetOrderRecordView;

/**
 * Reads a banquet order's operation log or its progress (follow records, preparations, charge items).
 */
public class BanquetOrderRecordPresenter extends BasePresenter<BanquetOrderRecordView> {
    /**
     * Held only so destroy can dispose them; a repeated request overwrites the field.
     */
    private FeastorderlogUseCase mFeastorderlogUseCase;
    private GetProgressUseCase mGetProgressUseCase;

    /**
     * 操作日志
     */
    public void requestOrderLog(int orderID) {
        mFeastorderlogUseCase = App.getDingduoduoService().create(FeastorderlogUseCase.class);
        FeastorderlogUseCase.Params params = new FeastorderlogUseCase.Params.Builder()
                .id(orderID)
                .build();
        mFeastorderlogUseCase.execute(new OrderLogObserver(), params);
        mView.showLoading();
    }

    /**
     * 宴会流程 (of an order of the shop, not of the history)
     */
    public void requestProgress(int orderID) {
        mGetProgressUseCase = App.getDingduoduoService().create(GetProgressUseCase.class);
        GetProgressUseCase.Params params = new GetProgressUseCase.Params.Builder()
                .feastOrderID(orderID)
                .isHis(0)
                .build();
        mGetProgressUseCase.execute(new ProgressObserver(), params);
        mView.showLoading();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Either use case may still be null if its request was never made.
        if (mFeastorderlogUseCase != null) {
            mFeastorderlogUseCase.dispose();
        }
        if (mGetProgressUseCase != null) {
            mGetProgressUseCase.dispose();
        }
    }

    private final class OrderLogObserver extends DefaultObserver<FeasOrderLogWrapModel> {
        @Override
        public void onNext(FeasOrderLogWrapModel model) {
            // Replies that arrive after the view is gone are dropped.
            if (mView == null) return;
            mView.hideLoading();
            // The view gets only the log list out of the wrapped data.
            mView.showOrderLog(model.getData().getLogList());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class ProgressObserver extends DefaultObserver<BanquetProgressWrapModel> {
        @Override
        public void onNext(BanquetProgressWrapModel model) {
            if (mView == null) return;
            mView.hideLoading();
            // Only the progress model of the wrapped data is passed on, unchanged.
            mView.showProgress(model.getData().getResModels());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            // Both observers report errors the same way, through ErrorUtil with the view's
            // context.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
