/*
 * Loads the list of screen states and sends an update of one table's screen state, passing results
 * to the attached view. Both use cases are created on first use and reused, and destroy disposes
 * whichever were created. The inner observers check the presenter's mView when a result arrives
 * and ignore the result once mView is null. Errors go to ErrorUtil with the view's context.
 */
package com.pelvatix.dingduoduo.module.edoorid.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.edoorid.ScreenStateListUseCase;
import com.pelvatix.core.domain.interactor.usecase.edoorid.UpdateScreenStateUseCase;
import com.pelvatix.data.model.edoorid.ScreenStateListWrapModel;
import com.pelvatix.data.model.edoorid.UpdateScreenStateWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.edoorid.view.EDoorManageTableView;

public class EDoorManageTablePresenter extends BasePresenter<EDoorManageTableView> {

    private ScreenStateListUseCase mScreenStateListUseCase;
    private UpdateScreenStateUseCase mUpdateScreenStateUseCase;

    /**
     * Unlike the update request, this shows loading on every call, and its observer hides it on
     * both success and error; mView is used here without a null check, so a view must be attached.
     */
    public void requestScreenStateList() {
        if (mScreenStateListUseCase == null) {
            mScreenStateListUseCase = App.getDingduoduoService().create(ScreenStateListUseCase.class);
        }
        mView.showLoading();

        // No filters are set; the builder is used with its defaults.
        ScreenStateListUseCase.Params params = new ScreenStateListUseCase.Params.Builder()
                .build();

        mScreenStateListUseCase.execute(new ScreenStateListObserver(), params);
    }

    /**
     * screenState and tableId are passed straight into the builder, where the table id goes to
     * tableID; no loading is shown for this request.
     */
    public void requestUpdateScreenState(int screenState, int tableId) {
        if (mUpdateScreenStateUseCase == null) {
            mUpdateScreenStateUseCase = App.getDingduoduoService().create(UpdateScreenStateUseCase.class);
        }

        UpdateScreenStateUseCase.Params params = new UpdateScreenStateUseCase.Params.Builder()
                .screenState(screenState)
                .tableID(tableId)
                .build();

        mUpdateScreenStateUseCase.execute(new UpdateScreenStateObserver(), params);
    }

    @Override
    public void destroy() {
        super.destroy();

        if (mScreenStateListUseCase != null) {
            mScreenStateListUseCase.dispose();
        }
        if (mUpdateScreenStateUseCase != null) {
            mUpdateScreenStateUseCase.dispose();
        }
    }

    private final class ScreenStateListObserver extends DefaultObserver<ScreenStateListWrapModel> {

        @Override
        public void onNext(ScreenStateListWrapModel screenStateListResModel) {

            if (mView == null) {
                return;
            }

            mView.hideLoading();
            // The list is taken from getData().getResModels() and handed to the view as given,
            // with no null or empty check.
            mView.showScreenStateList(screenStateListResModel.getData().getResModels());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (mView == null) {
                return;
            }

            mView.hideLoading();
            ErrorUtil.getInstance()
                    .handle(
                            mView.getContext(),
                            e
                    );
        }
    }

    private final class UpdateScreenStateObserver extends DefaultObserver<UpdateScreenStateWrapModel> {

        @Override
        public void onNext(UpdateScreenStateWrapModel updateScreenStateWrapModel) {

            if (mView == null) {
                return;
            }

            // Only success is signalled; the response body is not read.
            mView.showUpdateScreenState();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (mView == null) {
                return;
            }

            ErrorUtil.getInstance()
                    .handle(
                            mView.getContext(),
                            e
                    );
        }
    }

}
