/*
 * Requests the month-by-month sales summary for one user service across a whole year. It hands the
 * view only the list of per-month sales target models from the response. Loading is shown before
 * the use case runs and hidden by either observer callback, and errors go through ErrorUtil.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.SaleMonthSummaryUseCase;
import com.pelvatix.data.model.manage.SaleMonthSummaryModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.SaleMonthSumaryView;

public class SaleMonthSumaryPresenter extends BasePresenter<SaleMonthSumaryView> {

    private SaleMonthSummaryUseCase mSaleMonthSummaryUseCase;

    public SaleMonthSumaryPresenter() {
    }


    public void requestSaleMonthSummary(int statYear, int userServiceID) {
        mSaleMonthSummaryUseCase = App.getDingduoduoService().create(SaleMonthSummaryUseCase.class);
        // Months 1 to 12 are fixed, so only the year and the user service vary between calls.
        SaleMonthSummaryUseCase.Params params = new SaleMonthSummaryUseCase.Params.Builder()
                .statYear(statYear).startMonth(1).endMonth(12).userServiceID(userServiceID).build();
        mView.showLoading();
        mSaleMonthSummaryUseCase.execute(new SaleMonthSummaryObserver(), params);
    }


    @Override
    public void destroy() {
        super.destroy();
        // The field is null until the first request; after that, the latest use case is disposed
        // here.
        if (mSaleMonthSummaryUseCase != null) {
            mSaleMonthSummaryUseCase.dispose();
        }
    }

    private class SaleMonthSummaryObserver extends DefaultObserver<SaleMonthSummaryModel> {

        @Override
        public void onNext(SaleMonthSummaryModel saleMonthSummaryModel) {
            super.onNext(saleMonthSummaryModel);
            if (mView != null) {
                mView.hideLoading();
                // Only the month list inside the response data reaches the view, not the full
                // model.
                mView.onSaleMonthSummary(saleMonthSummaryModel.getData().getUserServiceSalesTargetMonthModels());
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
}
