/*
 * Loads the active tables for an e-screen table picker and passes them, grouped by area, to
 * EScreenSelectTableView. requestActiveTableList shows a loading indicator, builds params from the
 * stored client ID and a new request UUID, and runs the use case. The observer hides the indicator
 * on both success and error, then either delivers the list or hands the error to ErrorUtil.
 */
package com.pelvatix.dingduoduo.module.edoorid.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.GetActvieTableListUseCase;
import com.pelvatix.data.model.order.ActvieTableListModel;
import com.pelvatix.data.util.DataUtil;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.edoorid.view.EScreenSelectTableView;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

public class EScreenSelectTablePresenter extends BasePresenter<EScreenSelectTableView> {
    private GetActvieTableListUseCase mGetActvieTableListUseCase;

    @Override
    public void destroy() {
        super.destroy();
        if (mGetActvieTableListUseCase != null) {
            mGetActvieTableListUseCase.dispose();
        }
    }

    public void requestActiveTableList() {
        // Called without a null check, so the view must be attached when a load is requested.
        mView.showLoading();
        mGetActvieTableListUseCase = App.getDingduoduoService().create(GetActvieTableListUseCase.class);
        GetActvieTableListUseCase.Params params = new GetActvieTableListUseCase.Params.Builder()
                .clientID(DataUtil.getInstance().getClientID())
                .requestID(DeviceInfoUtil.getNewUUID())
                .build();
        mGetActvieTableListUseCase.execute(new ActvieTableListObserver(), params);
    }

    private class ActvieTableListObserver extends DefaultObserver<ActvieTableListModel> {
        @Override
        public void onNext(ActvieTableListModel model) {
            super.onNext(model);
            // Both paths hide the loading indicator only if the view is still attached.
            if(mView != null){
                mView.hideLoading();
                mView.onActvieTableList(model.getData().getResModels());
            }
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            if(mView != null){
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), exception);
            }

        }
    }
}
