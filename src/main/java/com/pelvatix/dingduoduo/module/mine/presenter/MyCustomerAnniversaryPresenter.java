/*
 * Fetches pages of customer anniversaries filtered by date type, advance days and a condition, and
 * hands each page with its page info to MyCustomerAnniversaryView. Loading is shown once the
 * request starts and hidden by either callback. Failures go to ErrorUtil with the view's context.
 */
package com.pelvatix.dingduoduo.module.mine.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.mine.GetCustomerAnniversaryListUseCase;
import com.pelvatix.data.model.mine.CustomerAnniversaryListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.mine.view.MyCustomerAnniversaryView;

public class MyCustomerAnniversaryPresenter extends BasePresenter<MyCustomerAnniversaryView> {

    /**
     * Package-private and created lazily on the first request.
     */
    GetCustomerAnniversaryListUseCase mGetCustomerAnniversaryListUseCase;

    public void requestCustomerAnniversaryList(int dateType, String advanceDay, String condition, int page) {
        // One use case serves every call, so destroy disposes all requests.
        if (mGetCustomerAnniversaryListUseCase == null) {
            mGetCustomerAnniversaryListUseCase = App.getDingduoduoService().create(GetCustomerAnniversaryListUseCase.class);
        }
        GetCustomerAnniversaryListUseCase.Params params = new GetCustomerAnniversaryListUseCase.Params.Builder()
                .dateType(dateType)
                .advanceDay(advanceDay)
                .condition(condition)
                .pageNo(page)
                .pageSize(30)
                .build();
        mGetCustomerAnniversaryListUseCase.execute(new CustomerAnniversaryListObserver(), params);
        mView.showLoading();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetCustomerAnniversaryListUseCase != null) {
            mGetCustomerAnniversaryListUseCase.dispose();
        }
    }

    private class CustomerAnniversaryListObserver extends DefaultObserver<CustomerAnniversaryListModel> {

        /**
         * When no view is set, errors pass only through the base handling.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }

        @Override
        public void onNext(CustomerAnniversaryListModel customerAnniversaryListModel) {
            // The base onNext runs first. The view then gets the page info and the list from the
            // response data, which is read without a null check.
            super.onNext(customerAnniversaryListModel);
            if (mView != null) {
                mView.hideLoading();
                mView.onCustomerAnniversaryList(customerAnniversaryListModel.getData().getPageInfo(), customerAnniversaryListModel.getData().getResModels());
            }
        }
    }
}
