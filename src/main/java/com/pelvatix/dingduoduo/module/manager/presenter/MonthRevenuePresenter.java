/*
 * Requests the revenue figures of one month for one user service and hands them to
 * MonthRevenueView. requestMonthRevenue shows the loading state and starts the use case. The inner
 * observer hides loading, then either delivers the model or passes the error to ErrorUtil with the
 * view's context.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.MonthRevenueUseCase;
import com.pelvatix.data.model.manage.MonthRevenueModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.MonthRevenueView;

public class MonthRevenuePresenter extends BasePresenter<MonthRevenueView> {

    /**
     * Recreated on every request, so it holds only the most recent use case.
     */
    private MonthRevenueUseCase mMonthRevenueUseCase;

    public MonthRevenuePresenter() {
    }

    public void requestMonthRevenue(int statYear, int month, int userServiceID) {
        mMonthRevenueUseCase = App.getDingduoduoService().create(MonthRevenueUseCase.class);
        // Start and end month are both set to month, so the range covers exactly one month; for
        // example, month 5 asks for months 5 to 5.
        MonthRevenueUseCase.Params params = new MonthRevenueUseCase.Params.Builder()
                .statYear(statYear).startMonth(month).endMonth(month).userServiceID(userServiceID).build();
        mView.showLoading();
        mMonthRevenueUseCase.execute(new MonthRevenueObserver(), params);
    }


    private class MonthRevenueObserver extends DefaultObserver<MonthRevenueModel> {
        @Override
        public void onNext(MonthRevenueModel monthRevenueModel) {
            super.onNext(monthRevenueModel);
            // Both callbacks do nothing when mView is null.
            if (mView != null) {
                mView.hideLoading();
                mView.onMonthRevenue(monthRevenueModel);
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
