/*
 * Requests the yearly sales summary for one user service and passes the response's data object to
 * SaleYearSumaryView. requestSaleYearSummary shows loading and starts the use case. The observer
 * hides loading and either delivers the data or reports the error through ErrorUtil. destroy
 * disposes the stored use case.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.SaleYearSummaryUseCase;
import com.pelvatix.data.model.manage.SaleYearSummaryModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.SaleYearSumaryView;

public class SaleYearSummaryPresenter extends BasePresenter<SaleYearSumaryView> {

    private SaleYearSummaryUseCase mSaleYearSummaryUsecase;

    public SaleYearSummaryPresenter() {
    }


    public void requestSaleYearSummary(int statYear, int userServiceID) {
        mSaleYearSummaryUsecase = App.getDingduoduoService().create(SaleYearSummaryUseCase.class);
        // The range is fixed to months 1 through 12 of statYear.
        SaleYearSummaryUseCase.Params params = new SaleYearSummaryUseCase.Params.Builder()
                .statYear(statYear).startMonth(1).endMonth(12).userServiceID(userServiceID).build();
        // Loading is shown before execute, so it is already visible when either observer callback
        // hides it.
        mView.showLoading();
        mSaleYearSummaryUsecase.execute(new SaleYearSummaryObserver(), params);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mSaleYearSummaryUsecase != null) {
            mSaleYearSummaryUsecase.dispose();
        }
    }

    private class SaleYearSummaryObserver extends DefaultObserver<SaleYearSummaryModel> {
        @Override
        public void onNext(SaleYearSummaryModel saleYearSummaryModel) {
            super.onNext(saleYearSummaryModel);
            if (mView != null) {
                mView.hideLoading();
                // The view receives getData() rather than the whole model; both callbacks do
                // nothing when mView is null.
                mView.onSaleYearSummary(saleYearSummaryModel.getData());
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
