/*
 * Sends an order ID to a use case that counts an invitation share, and does nothing with the
 * outcome. Neither the result nor any error reaches the view, and destroy only defers to the base
 * class.
 */
package com.pelvatix.dingduoduo.module.order.action;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.base.SendInvitationLetterToAddLogoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.module.order.view.SendInvitationCountView;

public class SendInvitationCountAction extends Action<SendInvitationCountView> {
    private SendInvitationLetterToAddLogoUseCase mSendInvitationLetterToAddLogoUseCase;
    /**
     * Each call creates and starts a new use case and overwrites the field with it.
     */
    public void requestCountInvitationShare(String orderID) {
        mSendInvitationLetterToAddLogoUseCase = App.getDingduoduoService().create(SendInvitationLetterToAddLogoUseCase.class);
        SendInvitationLetterToAddLogoUseCase.Params params = new SendInvitationLetterToAddLogoUseCase.Params.Builder()
                .orderID(orderID)
                .build();
        mSendInvitationLetterToAddLogoUseCase.execute(new SendInvitationLetterCountObserver(), params);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public final class SendInvitationLetterCountObserver extends DefaultObserver<CommonModel> {

        @Override
        public void onNext(CommonModel model) {
            if (mView == null) return;
        }

        /**
         * Errors end here: the superclass handler is not called and nothing is shown.
         */
        @Override
        public void onError(Throwable error) {
        }
    }
}
