/*
 * Drives the EO sheet screen of a banquet order through two remote calls: one fetches the sheet,
 * the other confirms one department's preparation of it. Each request builds a use case from the
 * app's service factory, starts it with an inner observer and then shows the view's loading
 * indicator. The observers hide that indicator and hand either the result or the error to the
 * view, and destroy disposes whichever use cases were last started.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetEoOrderDetailUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.ModifyPrepareConfirmStatusUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.place.BanquetEoOrderResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetEoOrderView;

import org.json.JSONException;

/**
 * Loads a banquet order's EO sheet and confirms a department's preparation of it.
 */
public class BanquetEoOrderPresenter extends BasePresenter<BanquetEoOrderView> {

    /**
     * Kept only so destroy can dispose the call; each request replaces it with a new instance.
     */
    private GetBanquetEoOrderDetailUseCase mGetBanquetEoOrderDetailUseCase;
    private ModifyPrepareConfirmStatusUseCase mModifyPrepareConfirmStatusUseCase;

    public void requestEoOrderDetail(int orderID) {
        mGetBanquetEoOrderDetailUseCase = App.getDingduoduoService().create(GetBanquetEoOrderDetailUseCase.class);
        mGetBanquetEoOrderDetailUseCase.execute(new EoOrderDetailObserver(),
                new GetBanquetEoOrderDetailUseCase.Params.Builder().id(orderID).build());
        mView.showLoading();
    }

    public void confirmPrepare(int prepareID, int orderID) {
        try {
            // Building the params can throw JSONException; it is caught below, so on that path
            // nothing is sent and the loading indicator is never shown.
            ModifyPrepareConfirmStatusUseCase.Params params = new ModifyPrepareConfirmStatusUseCase.Params.Builder()
                    .id(prepareID)
                    .orderID(orderID)
                    .build();
            mModifyPrepareConfirmStatusUseCase = App.getDingduoduoService().create(ModifyPrepareConfirmStatusUseCase.class);
            mModifyPrepareConfirmStatusUseCase.execute(new PrepareConfirmObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null checks cover a presenter destroyed before either request was made.
        if (mGetBanquetEoOrderDetailUseCase != null) mGetBanquetEoOrderDetailUseCase.dispose();
        if (mModifyPrepareConfirmStatusUseCase != null) mModifyPrepareConfirmStatusUseCase.dispose();
    }

    private final class EoOrderDetailObserver extends DefaultObserver<BanquetEoOrderResModel> {
        @Override
        public void onNext(BanquetEoOrderResModel model) {
            // A reply that arrives after the view has gone is dropped instead of touching a
            // missing view.
            if (mView == null) return;
            mView.hideLoading();
            // Only the inner order model of the wrapped reply reaches the view.
            mView.showEoOrderDetail(model.getData().getResModel());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            // Errors go to the shared ErrorUtil with the view's context rather than being shown
            // here.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class PrepareConfirmObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel model) {
            if (mView == null) return;
            mView.hideLoading();
            // The reply body is not read; any successful reply counts as confirmed.
            mView.onPrepareConfirmed();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
