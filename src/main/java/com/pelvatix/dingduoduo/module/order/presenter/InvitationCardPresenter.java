/*
 * Loads banquet invitation card templates and passes the whole response model to the attached
 * view. Each call creates a new use case through the app service and stores it in the field,
 * replacing the earlier reference. The inner observer hides the loading indicator and then
 * delivers the model, or routes an error through ErrorUtil, and does nothing when the view is
 * null.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetInvitationCardTempUseCase;
import com.pelvatix.data.model.order.InvitationCardTempModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.InvitationCardView;

public class InvitationCardPresenter extends BasePresenter<InvitationCardView> {

    private GetInvitationCardTempUseCase mGetInvitationCardTempUseCase;

    /**
     * 查询宴会请柬模板
     */
    public void requestInvitationCardTemp(){
        mGetInvitationCardTempUseCase = App.getDingduoduoService().create(GetInvitationCardTempUseCase.class);
        GetInvitationCardTempUseCase.Params params = new GetInvitationCardTempUseCase.Params.Builder().build();
        mGetInvitationCardTempUseCase.execute(new InvitationCardTempObserver(),params);
    }

    private class InvitationCardTempObserver extends DefaultObserver<InvitationCardTempModel> {
        @Override
        public void onNext(InvitationCardTempModel invitationCardTempModel) {
            // The base observer's onNext runs before the view check, so it sees every response
            // even when the view is gone.
            super.onNext(invitationCardTempModel);
            if (mView != null) {

                mView.hideLoading();
                mView.onInvitationCardTemp(invitationCardTempModel);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
}
