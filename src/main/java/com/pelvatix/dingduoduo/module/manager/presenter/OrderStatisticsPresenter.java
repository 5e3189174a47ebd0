/*
 * Loads order statistics for a booker through two independent requests, each with its own observer
 * that reports to OrderStatisticsView. One request fetches a year report of per-month order
 * counts. The other fetches a paged order statistics list. Both use cases are kept in fields so
 * destroy can dispose them. getMonthOrderNum and getMaxOrderNum are pure helpers over the month
 * report list and touch no presenter state.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.GetOrderStatisticsListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetOrderYearReportUseCase;
import com.pelvatix.data.model.manage.OrderStatisticsListReqModel;
import com.pelvatix.data.model.manage.OrderYearReportReqModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.OrderStatisticsView;

import java.util.List;

public class OrderStatisticsPresenter extends BasePresenter<OrderStatisticsView> {

    private GetOrderStatisticsListUseCase mGetOrderStatisticsListUseCase;
    private GetOrderYearReportUseCase mGetOrderYearReportUseCase;


    /**
     * The year report shows no loading state; its observer only forwards data or errors.
     */
    public void getOrderYearReport(final int bookerID) {
        mGetOrderYearReportUseCase = App.getDingduoduoService().create(GetOrderYearReportUseCase.class);
        GetOrderYearReportUseCase.Params params = new GetOrderYearReportUseCase.Params.Builder()
                .bookerID(bookerID).build();
        mGetOrderYearReportUseCase.execute(new GetOrderYearReportObserver(), params);
    }


    private final class GetOrderYearReportObserver extends DefaultObserver<OrderYearReportReqModel> {
        @Override
        public void onNext(OrderYearReportReqModel model) {
            if (mView == null) {
                return;
            }
            // The view is called only when the response carries a month list; a null list is
            // skipped without any callback.
            if (model.getData().getResModels() != null) {
                mView.getOrderYearReport(model.getData().getResModels());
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
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }




    /**
     * Page size is fixed at 50, and the response's hasNextPage flag is passed along so the view
     * can decide whether to request pageNo + 1.
     */
    public void getOrderStatisticsList(int bookerID, int statYear, int pageNo) {
        mGetOrderStatisticsListUseCase = App.getDingduoduoService().create(GetOrderStatisticsListUseCase.class);
        GetOrderStatisticsListUseCase.Params params = new GetOrderStatisticsListUseCase.Params.Builder()
                .bookerID(bookerID).statYear(statYear).pageNo(pageNo).pageSize(50).build();
        mGetOrderStatisticsListUseCase.execute(new GetOrderStatisticsListObserver(), params);
        mView.showLoading();
    }

    private final class GetOrderStatisticsListObserver extends DefaultObserver<OrderStatisticsListReqModel> {
        @Override
        public void onNext(OrderStatisticsListReqModel model) {
            if (mView == null) {
                return;
            }
            // Loading is hidden before the null check, so it clears even when the response has no
            // list.
            mView.hideLoading();
            if (model.getData().getResModels() != null) {
                mView.getOrderStatisticsList(model.getData().isHasNextPage(), model.getData().getResModels());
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
     * Returns the success order table count of the entry whose statMonth matches. With duplicate
     * months the last match wins, and a month with no entry yields 0. Example: entries (month 3,
     * count 5) and (month 4, count 2) give 2 for statMonth 4 and 0 for statMonth 6.
     */
    public int getMonthOrderNum(int statMonth, List<OrderYearReportReqModel.OrderMonthReportModel> models) {
        int num = 0;
        for (OrderYearReportReqModel.OrderMonthReportModel item : models) {
            if (item.getStatMonth() == statMonth) {
                num = item.getSuccessOrderTableCount();
            }
        }
        return num;
    }


    /**
     * Scans for the largest success order table count, starting from 0. An empty list therefore
     * returns 0, and negative counts never win. Example: counts 3, 8, 5 return 8.
     */
    public int getMaxOrderNum(List<OrderYearReportReqModel.OrderMonthReportModel> models) {
        int maxNum = 0;
        for (OrderYearReportReqModel.OrderMonthReportModel item : models) {
            if (item.getSuccessOrderTableCount() > maxNum) {
                maxNum = item.getSuccessOrderTableCount();
            }
        }
        return maxNum;
    }



    /**
     * Assigns the view directly to the inherited mView field.
     */
    @Override
    public void setView(OrderStatisticsView view) {
        this.mView = view;
    }


    /**
     * Disposes each use case that has been created; either one may still be null if its request
     * was never made.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mGetOrderStatisticsListUseCase != null) {
            mGetOrderStatisticsListUseCase.dispose();
        }
        if (mGetOrderYearReportUseCase != null) {
            mGetOrderYearReportUseCase.dispose();
        }
    }
}
