/*
 * Loads customer evaluations for a booker phone number, where the flag decides whether the view
 * gets complaints or service comments. requestCustomerEvaluationList creates the use case, runs it
 * with an observer that remembers the flag, and shows loading. The observer hides loading and
 * routes the matching list to the view, or sends failures to ErrorUtil. destroy() disposes the
 * most recently created use case.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.GetCustomerEvaluationListUseCase;
import com.pelvatix.data.model.manage.CustomerEvaluationListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.CustomerEvaluationView;

import org.json.JSONException;

public class CustomerEvaluationPresenter extends BasePresenter<CustomerEvaluationView> {

    private GetCustomerEvaluationListUseCase mGetCustomerEvaluationListUseCase;

    /**
     * Page size is fixed at 25 and no page number is set here. If the builder throws, the
     * exception is only printed and showLoading is never reached, so the view gets no callback at
     * all.
     */
    public void requestCustomerEvaluationList(String phone, String flag){
        mGetCustomerEvaluationListUseCase = App.getDingduoduoService().create(GetCustomerEvaluationListUseCase.class);
        try {
            GetCustomerEvaluationListUseCase.Params params = new GetCustomerEvaluationListUseCase.Params.Builder()
                    .flag(flag)
                    .bookerTel(phone)
                    .pageSize("25")
                    .build();
            mGetCustomerEvaluationListUseCase.execute(new CustomerEvaluationListObserver(flag), params);
            mView.showLoading();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the flag of its own request, so each response is routed by the flag that produced it
     * even when a later call used a different one.
     */
    private class CustomerEvaluationListObserver extends DefaultObserver<CustomerEvaluationListModel> {
        private String mFlag;

        public CustomerEvaluationListObserver(String flag){
            this.mFlag = flag;
        }

        @Override
        public void onNext(CustomerEvaluationListModel customerEvaluationListModel) {
            super.onNext(customerEvaluationListModel);
            if (mView != null) {
                mView.hideLoading();
                // flag "0" returns complaints, flag "1" returns service comments
                if ("0".equals(mFlag)){
                    mView.onCustomerComplaintList(customerEvaluationListModel.getData().getResModels());
                }else if ("1".equals(mFlag)){
                    mView.onCustomerEvaluationList(customerEvaluationListModel.getData().getServiceComment());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // On failure the flag plays no part; loading is hidden and ErrorUtil reports the error
            // against the view's context.
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check covers a presenter destroyed before any request was made.
        if (mGetCustomerEvaluationListUseCase != null) {
            mGetCustomerEvaluationListUseCase.dispose();
        }
    }
}
