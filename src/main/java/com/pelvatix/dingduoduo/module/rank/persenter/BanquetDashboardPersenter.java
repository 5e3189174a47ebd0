/*
 * Loads the data behind the banquet dashboard: the current shop's service staff list, and
 * dashboard statistics filtered by date range and staff member. Each request creates a use case
 * from the app service, executes it with a private observer, and shows the view's loading
 * indicator; the observer hides it and either forwards results to the view or hands the error to
 * ErrorUtil. Before forwarding dashboard results, it gives each loss-cause entry a display colour
 * from a fixed palette. Both use cases are kept in fields so destroy can dispose them.
 */
package com.pelvatix.dingduoduo.module.rank.persenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetGroupStoreUserServiceListUseCase;
import com.pelvatix.core.domain.interactor.usecase.rank.GetBanquetDashboardUseCase;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.rank.BanquetDashboardModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.rank.view.BanquetDashboardView;

import java.util.List;

import org.json.JSONException;

public class BanquetDashboardPersenter extends BasePresenter<BanquetDashboardView> {
    /**
     * Held so that a new dashboard request can dispose the previous one, and destroy can dispose
     * the last one.
     */
    private GetBanquetDashboardUseCase mGetBanquetDashboardUseCase;
    private GetGroupStoreUserServiceListUseCase mGetGroupStoreUserServiceListUseCase;

    /**
     * Sends the staff list request with empty params; the result arrives in
     * GetStoreUserServiceListObserver.
     */
    public void requestStoreUserServiceList() {
        mGetGroupStoreUserServiceListUseCase = App.getDingduoduoService().create(GetGroupStoreUserServiceListUseCase.class);
        GetGroupStoreUserServiceListUseCase.Params params = new GetGroupStoreUserServiceListUseCase.Params.Builder()
                .build();
        mGetGroupStoreUserServiceListUseCase.execute(new GetStoreUserServiceListObserver(), params);
        this.mView.showLoading();
    }

    public void requestBanquetDashboard(int dateFlag, String startDate, String endDate, String userServiceId) {
        // Disposes the earlier dashboard request first, so only the newest call keeps an observer
        // subscribed.
        if (mGetBanquetDashboardUseCase != null) {
            mGetBanquetDashboardUseCase.dispose();
        }
        mGetBanquetDashboardUseCase = App.getDingduoduoService().create(GetBanquetDashboardUseCase.class);
        // Building the params can throw JSONException; in that case nothing is executed and the
        // loading indicator is never shown.
        try {
            GetBanquetDashboardUseCase.Params params = new GetBanquetDashboardUseCase.Params.Builder()
                    .dateFlag(dateFlag)
                    .startDate(startDate)
                    .endDate(endDate)
                    .userServiceID(userServiceId)
                    .build();
            mGetBanquetDashboardUseCase.execute(new BanquetDashboardObserver(), params);
            this.mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private final class BanquetDashboardObserver extends DefaultObserver<BanquetDashboardModel> {
        @Override
        public void onNext(BanquetDashboardModel banquetDashboardModel) {
            super.onNext(banquetDashboardModel);
            if (BanquetDashboardPersenter.this.mView != null) {
                // Ten-colour palette indexed by list position, so entry i gets colorIds[i].
                int[] colorIds = {R.color.color_F46D43, R.color.color_F9AF68, R.color.color_A8DFA7, R.color.color_80CBE1,
                        R.color.color_D2EE24,R.color.color_6AA5EC,R.color.color_FFF81E,R.color.color_D6A5EF,R.color.color_CFA48E,
                        R.color.color_8BB260
                };
                int size = banquetDashboardModel.getData().getResModel().getLoseCauseList().size();
                // Caps the count so the index stays inside the ten-entry palette: a list of 10
                // gets all ten colours, while a list of 12 is cut to 9, so entries 9 to 11 get no
                // colour here.
                if (size > 10) {
                    size = 9;
                }
                for (int i = 0; i < size; i++) {
                    banquetDashboardModel.getData().getResModel().getLoseCauseList().get(i).setColor(colorIds[i]);
                }
                // The view receives the same model objects, now carrying their colours, and only
                // then is the spinner hidden.
                BanquetDashboardPersenter.this.mView.onBanquetDashboard(banquetDashboardModel.getData().getResModel());
                BanquetDashboardPersenter.this.mView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (BanquetDashboardPersenter.this.mView != null) {
                BanquetDashboardPersenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(BanquetDashboardPersenter.this.mView.getContext(), e);
            }
        }
    }

    private final class GetStoreUserServiceListObserver extends DefaultObserver<GroupStoreUserServiceListModel> {

        @Override
        public void onNext(GroupStoreUserServiceListModel baseStoreUserServiceListModel) {
            if (BanquetDashboardPersenter.this.mView != null) {
                BanquetDashboardPersenter.this.mView.hideLoading();
                // Loading is already hidden at this point, so a null result model ends with no
                // callback and no toast.
                if (baseStoreUserServiceListModel.getData().getResModel() != null) {
                    List<StoreUserServiceListModel.StoreUserServiceModel> currentShopUserList = baseStoreUserServiceListModel.getData().getResModel().getCurrentShopUserList();
                    // A null or empty staff list shows a toast instead of calling
                    // onStoreUserServiceList.
                    if (currentShopUserList != null && !currentShopUserList.isEmpty()) {
                        BanquetDashboardPersenter.this.mView.onStoreUserServiceList(currentShopUserList);
                    }else {
                        BanquetDashboardPersenter.this.mView.showToast("未获取到接单人信息");
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (BanquetDashboardPersenter.this.mView != null) {
                BanquetDashboardPersenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(BanquetDashboardPersenter.this.mView.getContext(), e);
            }
        }
    }

    /**
     * Disposes both use cases if they were created; either is still null if its request method
     * never ran.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mGetBanquetDashboardUseCase != null) {
            mGetBanquetDashboardUseCase.dispose();
        }
        if (mGetGroupStoreUserServiceListUseCase != null) {
            mGetGroupStoreUserServiceListUseCase.dispose();
        }
    }
}
