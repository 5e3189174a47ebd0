/*
 * Loads one page of a customer's past evaluations by phone number and hands the data to the view,
 * with a loading indicator around the request. Each call creates a fresh use case from the App
 * service, and results come back through CustomerEvaluationListObserver.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.GetCustomerEvaluationListUseCase;
import com.pelvatix.data.model.manage.CustomerEvaluationListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.HistoryServiceEvaluateView;

import org.json.JSONException;

public class HistoryServiceEvaluatePresenter extends BasePresenter<HistoryServiceEvaluateView> {

    private GetCustomerEvaluationListUseCase mGetCustomerEvaluationListUseCase;

    /**
     * 查询客户评价列表
     */
    public void requestCustomerEvaluationList(String bookerTel) {
        mGetCustomerEvaluationListUseCase = App.getDingduoduoService().create(GetCustomerEvaluationListUseCase.class);

        // The try is needed because building the params can throw the checked JSONException. If it
        // is thrown, no request is sent, no loading indicator appears, and only a stack trace is
        // printed.
        try {
            // 获取客户历史评价
            GetCustomerEvaluationListUseCase.Params params = new GetCustomerEvaluationListUseCase.Params.Builder()
                    .queryWithFlag(2)
                    .bookerTel(bookerTel)
                    .pageSize("10")
                    .build();
            mGetCustomerEvaluationListUseCase.execute(new CustomerEvaluationListObserver(), params);
            // The indicator is shown after execute and without a null check, so mView must already
            // be set when this method is called.
            mView.showLoading();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Customer evaluation list observer.
     */
    private class CustomerEvaluationListObserver extends DefaultObserver<CustomerEvaluationListModel> {
        @Override
        public void onNext(CustomerEvaluationListModel customerEvaluationListModel) {
            super.onNext(customerEvaluationListModel);
            if (mView != null) {
                // The indicator is hidden before getData() is passed on, and nothing happens if
                // the view has detached.
                mView.hideLoading();
                mView.onCustomerEvaluationList(customerEvaluationListModel.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                // The indicator is hidden first, then the error is handled with the view's
                // context.
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
}
