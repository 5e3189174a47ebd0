/*
 * Fetches a sales day summary for one user service over a single month and passes the whole model
 * to PersonSaleView. The observer hides loading and forwards the result, or routes errors through
 * ErrorUtil with the view's context. destroy disposes the use case held from the latest request.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.SaleDaySummaryUseCase;
import com.pelvatix.data.model.manage.SaleDaySummaryModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.PersonSaleView;

public class PersonSalePresenter extends BasePresenter<PersonSaleView> {

    private SaleDaySummaryUseCase mSaleDaySummaryUseCase;

    public PersonSalePresenter() {
    }

    public void requestSaleDaySummary(int statYear, int startMonth, int userServiceID) {
        mSaleDaySummaryUseCase = App.getDingduoduoService().create(SaleDaySummaryUseCase.class);
        // startMonth is used as both start and end month, which limits the request to one month;
        // for example, 7 requests months 7 to 7.
        SaleDaySummaryUseCase.Params params = new SaleDaySummaryUseCase.Params.Builder()
                .statYear(statYear).startMonth(startMonth).endMonth(startMonth).userServiceID(userServiceID).build();
        mSaleDaySummaryUseCase.execute(new SaleDaySummaryObserver(), params);
    }


    private class SaleDaySummaryObserver extends DefaultObserver<SaleDaySummaryModel> {
        @Override
        public void onNext(SaleDaySummaryModel saleDaySummaryModel) {
            super.onNext(saleDaySummaryModel);
            // Both callbacks do nothing when mView is null; otherwise loading is hidden before the
            // result or error is handled.
            if (mView != null) {
                mView.hideLoading();
                mView.onSaleDaySummary(saleDaySummaryModel);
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
        super.destroy();
        // Only the use case from the latest request is held in the field, so only that one is
        // disposed.
        if (mSaleDaySummaryUseCase != null) {
            mSaleDaySummaryUseCase.dispose();
        }
    }
}
