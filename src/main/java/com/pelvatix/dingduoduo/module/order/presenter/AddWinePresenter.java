/*
 * Sends a list of wines through the add-wine use case and reports the result to an AddWineView.
 * requestAddWineList shows loading, builds the parameters and runs the use case with an observer
 * that remembers the submitted list. On success the view gets that list back. On error, loading is
 * hidden and the error goes to ErrorUtil. destroy disposes the most recently created use case.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.AddWineListUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.WineListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.AddWineView;

import java.util.List;

import org.json.JSONException;

public class AddWinePresenter extends BasePresenter<AddWineView> {

    private AddWineListUseCase mAddWineListUseCase;

    public void requestAddWineList(List<WineListModel.WineModel> wineList) {
        mView.showLoading();
        // A new use case is created for each request and overwrites the field, so destroy disposes
        // only the latest one.
        mAddWineListUseCase = App.getDingduoduoService().create(AddWineListUseCase.class);
        try {
            AddWineListUseCase.Params params = new AddWineListUseCase.Params.Builder()
                    .wineModelList(wineList).build();
            mAddWineListUseCase.execute(new AddWineListObserver(wineList), params);
        } catch (JSONException e) {
            e.printStackTrace();
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mAddWineListUseCase != null) {
            mAddWineListUseCase.dispose();
        }
    }

    private class AddWineListObserver extends DefaultObserver<CommonModel> {
        /**
         * The response is only a CommonModel, so the submitted list is kept here to hand back to
         * the view.
         */
        private List<WineListModel.WineModel> mWineList;

        public AddWineListObserver(List<WineListModel.WineModel> wineList) {
            mWineList = wineList;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            // Callbacks are skipped when no view is attached.
            if (mView != null) {
                mView.onAddWineList(mWineList);
                mView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
}
