/*
 * Fetches the share configuration and passes it to the view after stripping surrounding whitespace
 * from its schema, agent ID and corp ID. requestGetWeworkShareConfig starts the request and shows
 * loading. The observer hides loading again on both success and error. destroy disposes the single
 * use case.
 */
package com.pelvatix.dingduoduo.module.common.action;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.base.GetWeworkShareConfigUseCase;
import com.pelvatix.data.model.base.WeworkShareWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.common.view.WeworkShareConfigView;

public class WeworkShareConfigAction extends Action<WeworkShareConfigView> {
    private GetWeworkShareConfigUseCase mGetWeworkShareConfigUseCase;

    public void requestGetWeworkShareConfig() {
        // Created on the first request and reused for every later one until destroy.
        if (mGetWeworkShareConfigUseCase == null) {
            mGetWeworkShareConfigUseCase = App.getDingduoduoService().create(GetWeworkShareConfigUseCase.class);
        }
        GetWeworkShareConfigUseCase.Params params = new GetWeworkShareConfigUseCase.Params.Builder()
                .build();
        mGetWeworkShareConfigUseCase.execute(new GetWeworkShareConfigObserver(), params);
        mView.showLoading();
    }

    @Override
    protected void destroy() {
        super.destroy();
        if (mGetWeworkShareConfigUseCase != null) {
            mGetWeworkShareConfigUseCase.dispose();
        }
    }

    private final class GetWeworkShareConfigObserver extends DefaultObserver<WeworkShareWrapModel> {

        @Override
        public void onNext(WeworkShareWrapModel model) {
            if (mView == null) return;
            mView.hideLoading();
            // A null data object or a null model is passed through untouched, so in the first case
            // the view receives null.
            WeworkShareWrapModel.WeworkShareConfig data = model.getData();
            if (data != null) {
                WeworkShareWrapModel.WeworkShareConfig.ModelDTO modelDto = data.getModel();
                if (modelDto != null) {
                    // The three fields are trimmed in place on the model, so the view sees the
                    // cleaned values; for example, " abc " becomes "abc".
                    modelDto.setSchema(modelDto.getSchema().trim());
                    modelDto.setAgentID(modelDto.getAgentID().trim());
                    modelDto.setCorpID(modelDto.getCorpID().trim());
                }
            }
            mView.onGetWeworkShareConfig(data);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            if (mView == null) return;
            mView.hideLoading();
            // After loading is hidden, error reporting is delegated to ErrorUtil using the view's
            // Context.
            ErrorUtil.getInstance().handle(mView.getContext(), t);
        }
    }
}
