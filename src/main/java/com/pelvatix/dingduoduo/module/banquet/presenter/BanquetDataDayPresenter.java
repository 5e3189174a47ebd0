/*
 * Loads two things for the banquet day screen: the good days between two dates and the current
 * shop's service staff list. Each request method gets its use case from
 * App.getDingduoduoService().create, stores it in a field, builds Params and executes it with a
 * new inner observer. The observers pass results to the attached BanquetDataDayView and send
 * failures to ErrorUtil. Both observers leave the view alone when mView is null, so a response
 * that arrives after the view is gone is dropped. The two requests share no state and can be
 * called in either order.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.CalendarGooddaysUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetGroupStoreUserServiceListUseCase;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataDayView;

import java.util.List;

public class BanquetDataDayPresenter extends BasePresenter<BanquetDataDayView> {

    private CalendarGooddaysUseCase mCalendarGooddaysUseCase;
    private GetGroupStoreUserServiceListUseCase mGetGroupStoreUserServiceListUseCase;

    /**
     * Both date strings go into Params unchanged; their format is whatever CalendarGooddaysUseCase
     * expects.
     */
    public void requestGoodDays(String startDate, String endDate) {
        mCalendarGooddaysUseCase = App.getDingduoduoService().create(CalendarGooddaysUseCase.class);
        CalendarGooddaysUseCase.Params params = new CalendarGooddaysUseCase.Params.Builder()
                .startDate(startDate)
                .endDate(endDate)
                .build();
        mCalendarGooddaysUseCase.execute(new GetCalendarGooddaysUseCaseObserver(), params);
    }

    public void requestStoreUserServiceList() {
        mGetGroupStoreUserServiceListUseCase = App.getDingduoduoService().create(GetGroupStoreUserServiceListUseCase.class);
        // The builder is given no fields, so every call sends the same request.
        GetGroupStoreUserServiceListUseCase.Params params = new GetGroupStoreUserServiceListUseCase.Params.Builder()
                .build();
        mGetGroupStoreUserServiceListUseCase.execute(new GetStoreUserServiceListObserver(), params);
    }

    public final class GetCalendarGooddaysUseCaseObserver extends DefaultObserver<CalendarGooddaysResModel> {
        @Override
        public void onNext(CalendarGooddaysResModel model) {
            if (mView == null) return;
            mView.showGoodDays(model.getData());
        }

        @Override
        public void onError(Throwable e) {
            // super.onError runs before the null check, so the base observer sees every error even
            // when no view is attached.
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class GetStoreUserServiceListObserver extends DefaultObserver<GroupStoreUserServiceListModel> {
        @Override
        public void onNext(GroupStoreUserServiceListModel model) {
            if (mView == null) return;
            // The view is called only when both the result model and its current-shop user list
            // are non-null; any other response is dropped without telling the view.
            if (model.getData().getResModel() != null) {
                List<StoreUserServiceListModel.StoreUserServiceModel> currentShopUserList = model.getData().getResModel().getCurrentShopUserList();
                if (currentShopUserList != null) {
                    mView.getStoreUserServiceList(currentShopUserList);
                }
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
