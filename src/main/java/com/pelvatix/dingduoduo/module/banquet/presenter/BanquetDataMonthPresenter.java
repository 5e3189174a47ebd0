/*
 * Backs the banquet month screen with four independent requests: good days in a date range, the
 * banquet table list, the month board for an area, staff member and month, and the current shop's
 * service staff list. Each request method creates its use case through App.getDingduoduoService(),
 * keeps it in a field, and executes it with its own inner observer. Observers pass results to
 * BanquetDataMonthView and send errors to ErrorUtil with mView.getCContext(), and they do nothing
 * to the view once mView is null. Only the month board request shows and hides the loading state.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.CalendarGooddaysUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetBanquetTableListUserCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetGroupStoreUserServiceListUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetMonthBoardUserCase;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.data.model.place.TableListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.util.BanquetUtils;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataMonthView;

import java.util.List;

public class BanquetDataMonthPresenter extends BasePresenter<BanquetDataMonthView> {

    private CalendarGooddaysUseCase mCalendarGooddaysUseCase;
    private GetBanquetTableListUserCase mGetBanquetTableListUserCase;
    private GetBanquetMonthBoardUserCase mGetBanquetMonthBoardUserCase;
    private GetGroupStoreUserServiceListUseCase mGetGroupStoreUserServiceListUseCase;

    public void requestGoodDays(String startDate, String endDate) {
        mCalendarGooddaysUseCase = App.getDingduoduoService().create(CalendarGooddaysUseCase.class);
        CalendarGooddaysUseCase.Params params = new CalendarGooddaysUseCase.Params.Builder()
                .startDate(startDate)
                .endDate(endDate)
                .build();
        mCalendarGooddaysUseCase.execute(new GetCalendarGooddaysUseCaseObserver(), params);
    }

    public void requestBanquetPlaceList() {
        mGetBanquetTableListUserCase = App.getDingduoduoService().create(GetBanquetTableListUserCase.class);
        // The sort is always the literal string "1"; no parameter lets callers change it.
        GetBanquetTableListUserCase.Params params = new GetBanquetTableListUserCase.Params.Builder()
                .setSort("1")
                .build();
        mGetBanquetTableListUserCase.execute(new GetBanquetTableListUserCaseObserver(), params);
    }

    /**
     * areaID, userServiceID and statMonth are copied into Params as given, and a view must be
     * attached because showLoading is called on mView without a null check.
     */
    public void requestBanquetMonthData(int areaID, int userServiceID, String statMonth) {
        mGetBanquetMonthBoardUserCase = App.getDingduoduoService().create(GetBanquetMonthBoardUserCase.class);
        GetBanquetMonthBoardUserCase.Params params = new GetBanquetMonthBoardUserCase.Params.Builder()
                .areaID(areaID)
                .statMonth(statMonth)
                .userServiceID(userServiceID)
                .build();
        mGetBanquetMonthBoardUserCase.execute(new GetBanquetMonthDataObserver(), params);
        mView.showLoading();
    }

    public void requestStoreUserServiceList() {
        mGetGroupStoreUserServiceListUseCase = App.getDingduoduoService().create(GetGroupStoreUserServiceListUseCase.class);
        GetGroupStoreUserServiceListUseCase.Params params = new GetGroupStoreUserServiceListUseCase.Params.Builder()
                .build();
        mGetGroupStoreUserServiceListUseCase.execute(new GetStoreUserServiceListObserver(), params);
    }

    private final class GetBanquetTableListUserCaseObserver extends DefaultObserver<TableListModel> {
        @Override
        public void onNext(TableListModel model) {
            if (mView == null) return;
            // The raw list from model.getData().getResModels() goes through
            // BanquetUtils.fillOutNotShownTableList, and only that result reaches the view.
            mView.getBanquetPlaceList(BanquetUtils.fillOutNotShownTableList(model.getData().getResModels()));
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getCContext(), e);
        }
    }

    private final class GetStoreUserServiceListObserver extends DefaultObserver<GroupStoreUserServiceListModel> {
        @Override
        public void onNext(GroupStoreUserServiceListModel model) {
            if (mView == null) return;
            // The staff list reaches the view only when the result model and its current-shop user
            // list are both non-null; any other response is silently dropped.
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
            // The base observer handles the error first, even if the view has already gone.
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getCContext(), e);
        }
    }

    /**
     * Declared public, unlike the other observers here, so code outside this presenter can name
     * the type.
     */
    public final class GetCalendarGooddaysUseCaseObserver<V> extends DefaultObserver<CalendarGooddaysResModel> {
        @Override
        public void onNext(CalendarGooddaysResModel model) {
            if (mView == null) return;
            mView.showGoodDays(model.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getCContext(), e);
        }
    }

    private final class GetBanquetMonthDataObserver extends DefaultObserver<BanquetDataDayModel> {
        @Override
        public void onNext(BanquetDataDayModel model) {
            // Unlike the other observers in this file, this one calls super.onNext before the null
            // check, so the base observer gets the model even when no view is attached.
            super.onNext(model);
            if (mView == null) return;
            mView.hideLoading();
            // The whole BanquetDataDayModel is handed to the view, not model.getData() as in the
            // other observers.
            mView.showBanquetMonthBoard(model);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            // Loading is hidden before the error is handled, so the view does not stay in its
            // loading state after a failed month request.
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getCContext(), e);
        }
    }
}
