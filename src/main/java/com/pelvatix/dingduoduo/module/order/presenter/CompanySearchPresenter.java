/*
 * Searches agreement units by name and shows the matches on the view. A single use case is created
 * on the first search and reused for later ones; each search gets a new observer. destroy disposes
 * the use case.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.ListAgreementUnitUseCase;
import com.pelvatix.data.model.order.CompanyWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.CompanySearchView;

public class CompanySearchPresenter extends BasePresenter<CompanySearchView> {

    private ListAgreementUnitUseCase mListAgreementUnitUseCase;

    public void requestListAgreementUnit(String unitName){
        // Lazily created once and reused, so every search runs through the same instance that
        // destroy disposes.
        if (mListAgreementUnitUseCase == null) {
            mListAgreementUnitUseCase = App.getDingduoduoService().create(ListAgreementUnitUseCase.class);
        }
        // Page 1 with a page size of Integer.MAX_VALUE asks for every match in a single page.
        ListAgreementUnitUseCase.Params params = new ListAgreementUnitUseCase.Params.Builder()
                .pageNo(1)
                .pageSize(Integer.MAX_VALUE)
                .unitName(unitName)
                .build();
        mListAgreementUnitUseCase.execute(new ListAgreementUnitObserver(), params);
        // Loading is shown after the call is started. Both onNext and onError hide it.
        mView.showLoading();
    }

    private final class ListAgreementUnitObserver extends DefaultObserver<CompanyWrapModel> {

        @Override
        public void onNext(CompanyWrapModel data) {
            if(mView == null) return;
            mView.hideLoading();
            // The response's data is passed straight to the view without null checks.
            mView.showListAgreementUnit(data.getData().getResModels());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        if(mListAgreementUnitUseCase != null) mListAgreementUnitUseCase.dispose();
    }
}
