/*
 * Fetches daily order statistics for one month in three kinds, chosen by which request method is
 * called: food orders, place orders and place banquet orders. Each request shows the loading
 * indicator first, creates a fresh use case stored in its own field for destroy() to dispose, and
 * runs it with an observer. The observer hides the indicator and hands the day stat list to the
 * view. sortDayList is a separate helper that reorders such a list.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.GetManageFoodOrderMonthReportUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetManagePlaceBanquetOrderMonthReportUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetManagePlaceOrderMonthReportUseCase;
import com.pelvatix.data.model.manage.ManageFoodOrderMonthReportModel;
import com.pelvatix.data.model.manage.ManagePlaceOrderMonthReportModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.ManageOrderMonthReportView;

import java.util.Collections;
import java.util.List;

public class ManageOrderMonthReportPresenter extends BasePresenter<ManageOrderMonthReportView> {

    private GetManageFoodOrderMonthReportUseCase mGetManageFoodOrderMonthReportUseCase;
    private GetManagePlaceOrderMonthReportUseCase mGetManagePlaceOrderMonthReportUseCase;
    private GetManagePlaceBanquetOrderMonthReportUseCase mGetManagePlaceBanquetOrderMonthReportUseCase;

    /**
     * Month comes before year in these signatures, while requestManageCustomerMonthReport takes
     * year first; swapping the two int arguments still compiles.
     */
    public void requestMyFoodOrderMonthReportList(int statMonth, int statYear) {
        mView.showLoading();

        mGetManageFoodOrderMonthReportUseCase = App.getDingduoduoService().create(GetManageFoodOrderMonthReportUseCase.class);
        GetManageFoodOrderMonthReportUseCase.Params params = new GetManageFoodOrderMonthReportUseCase.Params.Builder()
                .statMonth(statMonth)
                .statYear(statYear)
                .build();
        mGetManageFoodOrderMonthReportUseCase.execute(new GetManageFoodOrderMonthReportListObserver(), params);
    }

    public void requestMyPlaceOrderMonthReportList(int statMonth, int statYear) {
        mView.showLoading();

        mGetManagePlaceOrderMonthReportUseCase = App.getDingduoduoService().create(GetManagePlaceOrderMonthReportUseCase.class);
        GetManagePlaceOrderMonthReportUseCase.Params params = new GetManagePlaceOrderMonthReportUseCase.Params.Builder()
                .statMonth(statMonth)
                .statYear(statYear)
                .build();
        mGetManagePlaceOrderMonthReportUseCase.execute(new GetManagePlaceOrderMonthReportListObserver(), params);
    }

    public void requestMyPlaceBanquetOrderMonthReportList(int statMonth, int statYear) {
        mView.showLoading();

        mGetManagePlaceBanquetOrderMonthReportUseCase = App.getDingduoduoService().create(GetManagePlaceBanquetOrderMonthReportUseCase.class);
        GetManagePlaceBanquetOrderMonthReportUseCase.Params params = new GetManagePlaceBanquetOrderMonthReportUseCase.Params.Builder()
                .statMonth(statMonth)
                .statYear(statYear)
                .build();
        mGetManagePlaceBanquetOrderMonthReportUseCase.execute(new GetManagePlaceOrderMonthReportListObserver(), params);
    }

    // Sorts by day, latest first
    public List<ManageFoodOrderMonthReportModel.ShopOrderDayStatBeans> sortDayList(List<ManageFoodOrderMonthReportModel.ShopOrderDayStatBeans> list) {
        // The comparator returns -1 when the first bean's day is larger. Collections.sort reorders
        // the given list in place and is stable, so beans with the same day keep their order, and
        // the same list object is returned. For days 3, 17, 9 the result is 17, 9, 3.
        Collections.sort(list, (o1, o2) -> {
            if (o1.getStatDay() > o2.getStatDay()) {
                return -1;
            } else if (o1.getStatDay() == o2.getStatDay()) {
                return 0;
            } else {
                return 1;
            }
        });
        return list;
    }

    @Override
    public void setView(ManageOrderMonthReportView view) {
        // This only stores the view, and each request method calls mView.showLoading() directly,
        // so the view must be set before any request is made.
        mView = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Each field holds the use case from the latest call of its request method. A report kind
        // that was never requested leaves its field null and is skipped.
        if (mGetManageFoodOrderMonthReportUseCase != null) {
            mGetManageFoodOrderMonthReportUseCase.dispose();
        }
        if (mGetManagePlaceOrderMonthReportUseCase != null) {
            mGetManagePlaceOrderMonthReportUseCase.dispose();
        }
        if (mGetManagePlaceBanquetOrderMonthReportUseCase != null) {
            mGetManagePlaceBanquetOrderMonthReportUseCase.dispose();
        }
    }

    private final class GetManageFoodOrderMonthReportListObserver extends DefaultObserver<ManageFoodOrderMonthReportModel> {
        @Override
        public void onNext(ManageFoodOrderMonthReportModel manageFoodOrderMonthReportModel) {
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            // A null day list still hides the indicator but leaves the view's current data
            // untouched.
            if (manageFoodOrderMonthReportModel.getData().getShopOrderDayStatBeans() != null) {
                mView.getManageFoodOrderMonthReportList(manageFoodOrderMonthReportModel.getData().getShopOrderDayStatBeans());
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            // Errors hide the indicator before ErrorUtil reports them with the view's context.
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class GetManagePlaceOrderMonthReportListObserver extends DefaultObserver<ManagePlaceOrderMonthReportModel> {
        @Override
        public void onNext(ManagePlaceOrderMonthReportModel managePlaceOrderMonthReportModel) {
            if (null == mView) {
                return;
            }
            // As in the food observer, loading is hidden before the null check on the place day
            // list.
            mView.hideLoading();
            if (managePlaceOrderMonthReportModel.getData().getPlaceOrderDayStatBeans() != null) {
                mView.getManageFoodOrderMonthReportList(managePlaceOrderMonthReportModel.getData().getPlaceOrderDayStatBeans());
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
