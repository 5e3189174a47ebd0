/*
 * Fetches a reserved-menu summary for a meal date range and meal time type, and passes it to a
 * BookMenuItemSumView. Start and end meal times are always sent as -1, so only the dates and the
 * type ID change from call to call. The observer hides loading and forwards the model on success,
 * or hands the error to ErrorUtil. destroy disposes the latest use case.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.GetReserveMenuSummaryUseCase;
import com.pelvatix.data.model.order.ReserveMenuSummaryModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.BookMenuItemSumView;

import org.json.JSONException;

public class BookMenuItemSumPresenter extends BasePresenter<BookMenuItemSumView> {
    private GetReserveMenuSummaryUseCase mGetReserveMenuSummaryUseCase;

    public void requestReserveMenuSummary(String startMealDate, String endMealDate, int mealTimeType) {
        // Each call replaces the field, so destroy does not dispose an earlier request that is
        // still running.
        mGetReserveMenuSummaryUseCase = App.getDingduoduoService().create(GetReserveMenuSummaryUseCase.class);
        try {
            GetReserveMenuSummaryUseCase.Params params = new GetReserveMenuSummaryUseCase.Params.Builder()
                    .startMealDate(startMealDate)
                    .startMealTime(-1)
                    .endMealDate(endMealDate)
                    .endMealTime(-1)
                    .mealTimeTypeID(mealTimeType)
                    .build();
            mGetReserveMenuSummaryUseCase.execute(new ReserveMenuSummaryObserver(), params);
            // Loading is shown only after execute returns. If the builder throws a JSONException,
            // this line is skipped, so there is no loading to hide.
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetReserveMenuSummaryUseCase != null) {
            mGetReserveMenuSummaryUseCase.dispose();
        }
    }


    private class ReserveMenuSummaryObserver extends DefaultObserver<ReserveMenuSummaryModel> {

        @Override
        public void onNext(ReserveMenuSummaryModel reserveMenuSummaryModel) {
            super.onNext(reserveMenuSummaryModel);
            // The result is dropped when no view is attached.
            if (mView != null) {
                mView.hideLoading();
                mView.onReserveMenuSummary(reserveMenuSummaryModel);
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
