/*
 * Fetches the good-days calendar data for a start and end date through a use case created from the
 * app's service, and hands the result to the view. requestGoodDays keeps one request running at a
 * time, and destroy disposes the latest one. The nested observer either delivers the data or sends
 * the error to the shared error handler, and it skips both when no view is attached.
 */
package com.pelvatix.dingduoduo.module.order.action;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.CalendarGooddaysUseCase;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.GetGoodDaysView;

public class GetGoodDaysAction extends Action<GetGoodDaysView> {
    private CalendarGooddaysUseCase  mCalendarGoodDaysUseCase;
    public void requestGoodDays(String startDate, String endDate) {
        // Each call disposes the previous use case before creating a new one, so destroy disposes
        // the only request still running.
        if (mCalendarGoodDaysUseCase != null) {
            mCalendarGoodDaysUseCase.dispose();
        }
        // A fresh use case is needed for each request because the previous one has just been
        // disposed.
        mCalendarGoodDaysUseCase = App.getDingduoduoService().create(CalendarGooddaysUseCase.class);
        CalendarGooddaysUseCase.Params params = new CalendarGooddaysUseCase.Params.Builder()
                .startDate(startDate)
                .endDate(endDate)
                .build();
        mCalendarGoodDaysUseCase.execute(new GetCalendarGooddaysUseCaseObserver(), params);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mCalendarGoodDaysUseCase != null) {
            mCalendarGoodDaysUseCase.dispose();
        }
    }

    public final class GetCalendarGooddaysUseCaseObserver extends DefaultObserver<CalendarGooddaysResModel> {

        @Override
        public void onNext(CalendarGooddaysResModel resModel) {
            // A null mView means no view is attached, so the result is dropped.
            if (mView == null) return;
            mView.showGoodDays(resModel.getData());
        }

        @Override
        public void onError(Throwable error) {
            // The superclass handler runs before the view check, so it sees every error even when
            // no view is attached.
            super.onError(error);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), error);
        }
    }
}
