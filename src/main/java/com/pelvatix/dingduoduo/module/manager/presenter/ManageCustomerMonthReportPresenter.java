/*
 * Loads two things for the customer monthly report screen: the current shop's user list, and the
 * report for one shop user, year and month. Each request creates a fresh use case, stores it in
 * its field for destroy() to dispose, and hands results to a private observer that updates mView
 * when a view is attached. Only the report request shows and hides a loading indicator.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.GetManageCustomerMonthReportUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetGroupStoreUserServiceListUseCase;
import com.pelvatix.data.model.manage.ManageCustomerMonthReportModel;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.ManageCustomerMonthReportView;

import java.util.ArrayList;
import java.util.List;

public class ManageCustomerMonthReportPresenter extends BasePresenter<ManageCustomerMonthReportView> {

    private GetGroupStoreUserServiceListUseCase mGetGroupStoreUserServiceListUseCase;
    private GetManageCustomerMonthReportUseCase mGetManageCustomerMonthReportUseCase;

    /**
     * No loading indicator is shown here; the view gets the user list through
     * onStoreUserServiceList whether the call succeeds or fails.
     */
    public void requestStoreUserServiceList() {
        mGetGroupStoreUserServiceListUseCase = App.getDingduoduoService().create(GetGroupStoreUserServiceListUseCase.class);

        GetGroupStoreUserServiceListUseCase.Params params = new GetGroupStoreUserServiceListUseCase.Params.Builder()
                .build();
        mGetGroupStoreUserServiceListUseCase.execute(new GetStoreUserServiceListObserver(), params);
    }

    /**
     * Sends the shop user id with the year and month to query; ManageCustomerMonthReportObserver
     * hides the indicator shown after execute on either outcome.
     */
    public void requestManageCustomerMonthReport(int shopUserID, int statYear, int statMonth) {
        mGetManageCustomerMonthReportUseCase = App.getDingduoduoService().create(GetManageCustomerMonthReportUseCase.class);

        GetManageCustomerMonthReportUseCase.Params params = new GetManageCustomerMonthReportUseCase.Params.Builder()
                .shopUserID(shopUserID)
                .statYear(statYear)
                .statMonth(statMonth)
                .build();
        mGetManageCustomerMonthReportUseCase.execute(new ManageCustomerMonthReportObserver(), params);
        mView.showLoading();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetGroupStoreUserServiceListUseCase != null) {
            mGetGroupStoreUserServiceListUseCase.dispose();
        }
        if (mGetManageCustomerMonthReportUseCase != null) {
            mGetManageCustomerMonthReportUseCase.dispose();
        }
    }

    private final class GetStoreUserServiceListObserver extends DefaultObserver<GroupStoreUserServiceListModel> {

        @Override
        public void onNext(GroupStoreUserServiceListModel resultModel) {
            if (null == mView) {
                return;
            }
            // When getResModel() is null, the view gets no callback. Otherwise a null user list is
            // swapped for an empty one, so the view never receives null from here.
            if (resultModel.getData().getResModel() != null) {
                List<StoreUserServiceListModel.StoreUserServiceModel> userServiceModelList = resultModel.getData().getResModel().getCurrentShopUserList();

                if (userServiceModelList == null) {
                    userServiceModelList = new ArrayList<>();
                }
                mView.onStoreUserServiceList(userServiceModelList);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            // A failure is not passed to ErrorUtil; the view just gets an empty list, the same as
            // a reply with no users.
            mView.onStoreUserServiceList(new ArrayList<>());
        }
    }

    private class ManageCustomerMonthReportObserver extends DefaultObserver<ManageCustomerMonthReportModel> {
        @Override
        public void onNext(ManageCustomerMonthReportModel model) {
            // Unlike the other observers, this one calls super.onNext before the view check, then
            // hides loading before passing the report's resModel to the view.
            super.onNext(model);
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            mView.onManageCustomerMonthReport(model.getData().getResModel());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
