/*
 * Submits a new mobile number for the shop user and reports the outcome to ChangeMobileView. The
 * use case is created on the first request and reused afterwards, so destroy disposes the one
 * instance behind every submission. Loading is shown after each request starts and hidden by
 * either callback.
 */
package com.pelvatix.dingduoduo.module.mine.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.mine.UpdateShopUserMobileUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.mine.view.ChangeMobileView;

public class ChangeMobilePresenter extends BasePresenter<ChangeMobileView> {
    private UpdateShopUserMobileUseCase mUpdateShopUserMobileUseCase;


    public void requestUpdateShopUserMobile(String phone) {
        if (mUpdateShopUserMobileUseCase == null) {
            mUpdateShopUserMobileUseCase = App.getDingduoduoService().create(UpdateShopUserMobileUseCase.class);
        }
        UpdateShopUserMobileUseCase.Params params = new UpdateShopUserMobileUseCase.Params.Builder()
                .mobile(phone)
                .build();
        // The observer carries phone, so the success callback hands the view the number that was
        // submitted.
        mUpdateShopUserMobileUseCase.execute(new UpdateShopUserMobileObserver(phone), params);
        mView.showLoading();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mUpdateShopUserMobileUseCase != null) {
            mUpdateShopUserMobileUseCase.dispose();
        }
    }

    private final class UpdateShopUserMobileObserver extends DefaultObserver<CommonModel> {
        private String mobile;

        public UpdateShopUserMobileObserver(String mobile) {
            this.mobile = mobile;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.showUpdateShopUserMobile(this.mobile);
        }

        /**
         * Failures go to ErrorUtil with the view's context instead of to a view callback.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
