/*
 * Loads the unit choices for a temporary dish and submits a new temporary dish for the logged-in
 * user's group and shop. Each request creates its own use case, executes it with a matching
 * observer and shows loading. The observer hides loading and forwards the result to the view,
 * unless the view has already gone. destroy disposes both use cases if they were created.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetTemPoraryDishesUnitUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.AddTemporaryDishesUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.DishesUnitModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.TemporaryDishesView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import org.json.JSONException;

public class TemporaryDishesPresenter extends BasePresenter<TemporaryDishesView> {
    private GetTemPoraryDishesUnitUseCase mGetTemPoraryDishesUnitUseCase;
    private AddTemporaryDishesUseCase mAddTemporaryDishesUseCase;

    public void requestTemporaryDishesUnit() {
        mGetTemPoraryDishesUnitUseCase = App.getDingduoduoService().create(GetTemPoraryDishesUnitUseCase.class);
        // The unit request sends no parameters.
        GetTemPoraryDishesUnitUseCase.Params params = new GetTemPoraryDishesUnitUseCase.Params.Builder()
                .build();
        mGetTemPoraryDishesUnitUseCase.execute(new TemporaryDishesUnitObserver(), params);
        // The loading state is cleared by TemporaryDishesUnitObserver in both onNext and onError.
        mView.showLoading();
    }

    /**
     * Group and shop ids come from the cached login user; the dish fields are packed by the
     * builder, which can throw JSONException.
     */
    public void addTemporaryDishes(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishesModel) {
        mAddTemporaryDishesUseCase = App.getDingduoduoService().create(AddTemporaryDishesUseCase.class);
        try {
            AddTemporaryDishesUseCase.Params params = new AddTemporaryDishesUseCase.Params.Builder()
                    .groupID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getGroupID()))
                    .shopID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getShopID()))
                    .dishesModel(dishesModel)
                    .build();
            // The observer keeps dishesModel so the view receives the dish it submitted rather
            // than anything from the server reply.
            mAddTemporaryDishesUseCase.execute(new AddTemporaryDishesObserver(dishesModel), params);
            mView.showLoading();
        } catch (JSONException e) {
            // On a JSON failure nothing is sent and loading is never shown; the trace is only
            // printed.
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        // Null checks cover requests that were never made, since each use case is created on its
        // first request.
        super.destroy();
        if (mGetTemPoraryDishesUnitUseCase != null) {
            mGetTemPoraryDishesUnitUseCase.dispose();
        }
        if (mAddTemporaryDishesUseCase != null) {
            mAddTemporaryDishesUseCase.dispose();
        }
    }

    private class TemporaryDishesUnitObserver extends DefaultObserver<DishesUnitModel> {
        @Override
        public void onNext(DishesUnitModel dishesUnitModel) {
            if (mView != null) {
                // Units reach the view before loading is hidden, and only when the view is still
                // attached.
                mView.onTemporaryDishesUnit(dishesUnitModel.getData().getResModel());
                mView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance()
                        .handle(mView.getContext(), e);
            }
        }
    }

    private class AddTemporaryDishesObserver extends DefaultObserver<CommonModel> {
        private PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel mDishesModel;

        public AddTemporaryDishesObserver(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishesModel) {
            mDishesModel = dishesModel;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            if (mView != null) {
                mView.hideLoading();
                // The server reply is not read; success alone triggers the callback with the
                // stored model.
                mView.onAddTemporaryDishes(mDishesModel);
            }

        }

        @Override
        public void onError(Throwable e) {
            // The base handler runs first, then ErrorUtil gets the error with the view's context
            // if the view is still there.
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance()
                        .handle(mView.getContext(), e);
            }
        }
    }


}
