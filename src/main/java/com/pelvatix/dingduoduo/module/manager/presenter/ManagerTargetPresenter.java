/*
 * Requests a yearly sales rank for one user service and year, covering months 1 to 12, and passes
 * the whole result model to ManagerTargetView. The use case is created for each request and kept
 * in a field so destroy can dispose it. The observer hides loading on both outcomes and routes
 * errors through ErrorUtil with the view's context.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.SaleYearRankUseCase;
import com.pelvatix.data.model.manage.SaleYearRankModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.ManagerTargetView;

public class ManagerTargetPresenter extends BasePresenter<ManagerTargetView> {

    private SaleYearRankUseCase mSaleYearRankUseCase;

    public void requestSaleYearRank(int year, int userServiceID) {
        mSaleYearRankUseCase = App.getDingduoduoService().create(SaleYearRankUseCase.class);

        // The month range is fixed to the full year; only the year and userServiceID come from the
        // caller.
        SaleYearRankUseCase.Params params = new SaleYearRankUseCase.Params.Builder()
                .statYear(year)
                .startMonth(1)
                .endMonth(12)
                .userServiceID(userServiceID)
                .build();
        mView.showLoading();
        mSaleYearRankUseCase.execute(new SaleYearRankObservice(), params);
    }


    private class SaleYearRankObservice extends DefaultObserver<SaleYearRankModel> {
        @Override
        public void onNext(SaleYearRankModel resModel) {
            super.onNext(resModel);
            // View calls are skipped if no view is attached when the result arrives.
            if (null != mView) {
                mView.hideLoading();
                mView.onSaleYearRank(resModel);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null != mView) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }

    }

    @Override
    public void destroy() {
        super.destroy();
        // Null only if requestSaleYearRank was never called.
        if (mSaleYearRankUseCase != null) {
            mSaleYearRankUseCase.dispose();
        }
    }
}
