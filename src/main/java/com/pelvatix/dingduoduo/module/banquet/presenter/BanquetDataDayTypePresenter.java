/*
 * Requests one day's banquet statistics for a meal-time type, a date and a service user. A loading
 * state is shown until the single observer either passes model.getData() to the view or reports
 * the error through ErrorUtil. Both observer callbacks hide the loading state, and neither touches
 * the view once mView is null.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetDataDayUseCase;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataDayTypeView;

public class BanquetDataDayTypePresenter extends BasePresenter<BanquetDataDayTypeView> {
    GetBanquetDataDayUseCase mGetBanquetDataDayUseCase;

    public void requestBanquetDataDay(long mealTimeTypeID, String statDate, long userServiceID) {
        mGetBanquetDataDayUseCase = App.getDingduoduoService().create(GetBanquetDataDayUseCase.class);
        GetBanquetDataDayUseCase.Params params = new GetBanquetDataDayUseCase.Params.Builder()
                .mealTimeTypeID(mealTimeTypeID)
                .statDate(statDate)
                .userServiceID(userServiceID)
                .build();

        mGetBanquetDataDayUseCase.execute(new GetBanquetDataDayObserver(), params);
        // Loading is shown only after the request has started, and mView is used here without a
        // null check, so a view must already be attached when this is called.
        mView.showLoading();
    }

    private final class GetBanquetDataDayObserver extends DefaultObserver<BanquetDataDayModel> {
        @Override
        public void onNext(BanquetDataDayModel model) {
            if (mView == null) return;
            mView.hideLoading();
            mView.showDayData(model.getData());
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
