/*
 * Fetches a month's per-day order statistics for food, place or place-banquet orders for a
 * MyOrderMonthReportView, and sorts the day entries. Each request method shows loading first,
 * builds parameters from a user ID, month and year, and runs its use case with one shared
 * observer. That observer hides loading and passes the day stat list to the view, or on error goes
 * through ErrorUtil and hides loading. destroy disposes each use case that was created.
 */
package com.pelvatix.dingduoduo.module.mine.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.mine.GetMyFoodOrderMonthReportUseCase;
import com.pelvatix.core.domain.interactor.usecase.mine.GetMyPlaceBanquetOrderMonthReportUseCase;
import com.pelvatix.core.domain.interactor.usecase.mine.GetMyPlaceOrderMonthReportUseCase;
import com.pelvatix.data.model.mine.MyOrderMonthReportModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.mine.view.MyOrderMonthReportView;

import java.util.Collections;
import java.util.List;

public class MyOrderMonthReportPresenter extends BasePresenter<MyOrderMonthReportView> {
    /**
     * Each field holds the latest use case of its kind, replaced on every request, so destroy can
     * dispose it.
     */
    private GetMyFoodOrderMonthReportUseCase mGetMyFoodOrderMonthReportUseCase;
    private GetMyPlaceOrderMonthReportUseCase mGetMyPlaceOrderMonthReportUseCase;
    private GetMyPlaceBanquetOrderMonthReportUseCase mGetMyPlaceBanquetOrderMonthReportUseCase;

    /**
     * 查询月订单数据
     *
     * @param shopUserID
     * @param statMonth
     * @param statYear
     */
    public void requestMyFoodOrderMonthReportList(int shopUserID, int statMonth, int statYear) {
        // mView is used at once, so setView must be called before any request method.
        mView.showLoading();
        mGetMyFoodOrderMonthReportUseCase = App.getDingduoduoService().create(GetMyFoodOrderMonthReportUseCase.class);
        GetMyFoodOrderMonthReportUseCase.Params params = new GetMyFoodOrderMonthReportUseCase.Params.Builder()
                .shopUserID(shopUserID)
                .statMonth(statMonth)
                .statYear(statYear)
                .build();
        // All three request methods share this observer type because each use case emits
        // MyOrderMonthReportModel.
        mGetMyFoodOrderMonthReportUseCase.execute(new GetMyOrderMonthReportListObserver(), params);
    }

    /**
     * @param userOwnerID
     * @param statMonth
     * @param statYear
     */
    public void requestMyPlaceOrderMonthReportList(int userOwnerID, int statMonth, int statYear) {
        mView.showLoading();
        mGetMyPlaceOrderMonthReportUseCase = App.getDingduoduoService().create(GetMyPlaceOrderMonthReportUseCase.class);
        // The owner ID is passed through the builder's shopUserID setter.
        GetMyPlaceOrderMonthReportUseCase.Params params = new GetMyPlaceOrderMonthReportUseCase.Params.Builder()
                .shopUserID(userOwnerID)
                .statMonth(statMonth)
                .statYear(statYear)
                .build();
        mGetMyPlaceOrderMonthReportUseCase.execute(new GetMyOrderMonthReportListObserver(), params);
    }

    /**
     * @param userOwnerID
     * @param statMonth
     * @param statYear
     */
    public void requestMyPlaceBanquetOrderMonthReportList(int userOwnerID, int statMonth, int statYear) {
        mView.showLoading();
        mGetMyPlaceBanquetOrderMonthReportUseCase = App.getDingduoduoService().create(GetMyPlaceBanquetOrderMonthReportUseCase.class);
        // Same as the place request, using the banquet use case.
        GetMyPlaceBanquetOrderMonthReportUseCase.Params params = new GetMyPlaceBanquetOrderMonthReportUseCase.Params.Builder()
                .shopUserID(userOwnerID)
                .statMonth(statMonth)
                .statYear(statYear)
                .build();
        mGetMyPlaceBanquetOrderMonthReportUseCase.execute(new GetMyOrderMonthReportListObserver(), params);
    }


    /**
     * 天排序
     *
     * @param orderDayList
     * @return
     */
    public List<MyOrderMonthReportModel.ShopUserDayDetailStatBeans> sortDayList(List<MyOrderMonthReportModel.ShopUserDayDetailStatBeans> orderDayList) {
        // Sorts by statDay in descending order: the larger day compares as -1, so it comes first.
        // For example, days 3, 10, 1 become 10, 3, 1. Collections.sort is stable, so entries with
        // equal days keep their order; the list is sorted in place, and a null list throws.
        Collections.sort(orderDayList, (o1, o2) -> {
            if (o1.getStatDay() > o2.getStatDay()) {
                return -1;
            } else if (o1.getStatDay() == o2.getStatDay()) {
                return 0;
            }
            return 1;
        });
        return orderDayList;
    }


    @Override
    public void setView(MyOrderMonthReportView view) {
        this.mView = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetMyFoodOrderMonthReportUseCase != null) {
            mGetMyFoodOrderMonthReportUseCase.dispose();
        }
        if (mGetMyPlaceOrderMonthReportUseCase != null) {
            mGetMyPlaceOrderMonthReportUseCase.dispose();
        }
        if (mGetMyPlaceBanquetOrderMonthReportUseCase != null) {
            mGetMyPlaceBanquetOrderMonthReportUseCase.dispose();
        }
    }

    private final class GetMyOrderMonthReportListObserver extends DefaultObserver<MyOrderMonthReportModel> {

        @Override
        public void onNext(MyOrderMonthReportModel myOrderMonthReportModel) {
            if (null == mView) return;
            // Loading is hidden before the list is checked, so it closes even when no days are
            // delivered.
            mView.hideLoading();
            // getData() is dereferenced without a check, while a null day list skips the view
            // update.
            if (myOrderMonthReportModel.getData().getShopUserDayDetailStatBeans() != null)
                mView.getMyOrderMonthReportList(myOrderMonthReportModel.getData().getShopUserDayDetailStatBeans());
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) return;
            // The error is handled with the view's context first, then loading is hidden.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
            mView.hideLoading();
        }
    }
}
