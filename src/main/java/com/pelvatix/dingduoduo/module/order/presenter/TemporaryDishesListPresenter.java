/*
 * Lists, deletes and edits temporary dishes for the logged-in user's group and shop. Each request
 * builds its own use case with IDs read from DataCacheUtil and runs it with a dedicated observer.
 * That observer hides loading and reports back to the view. The delete and modify observers hold
 * the detail model they act on, so the view gets back the same object it passed in, and the modify
 * observer writes the new name and price into that model only after the server reports success.
 * destroy disposes whichever of the three use cases has been created.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.DeleteTemporaryDishesUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetTemporaryDishesListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.ModifyTemporaryDishesUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.TemporaryDishesListModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.TemporaryDishesListView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import org.json.JSONException;

public class TemporaryDishesListPresenter extends BasePresenter<TemporaryDishesListView> {
    /**
     * Each field holds the latest use case of its kind and is disposed in destroy.
     */
    private GetTemporaryDishesListUseCase mGetTemporaryDishesListUseCase;
    private DeleteTemporaryDishesUseCase mDeleteTemporaryDishesUseCase;
    private ModifyTemporaryDishesUseCase mModifyTemporaryDishesUseCase;

    /**
     * Needs a cached login user bean; group and shop ids are sent as strings.
     */
    public void requestTemporaryDishesList() {
        mGetTemporaryDishesListUseCase = App.getDingduoduoService().create(GetTemporaryDishesListUseCase.class);
        GetTemporaryDishesListUseCase.Params params = new GetTemporaryDishesListUseCase.Params
                .Builder()
                .groupID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getGroupID()))
                .shopID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getShopID()))
                .build();
        mGetTemporaryDishesListUseCase.execute(new TemporaryDishesListObserver(), params);
        mView.showLoading();
    }

    /**
     * The server is told which dish to delete by the model's id, turned into a string.
     */
    public void deleteTemporaryDishes(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel detailModel) {
        mDeleteTemporaryDishesUseCase = App.getDingduoduoService().create(DeleteTemporaryDishesUseCase.class);
        DeleteTemporaryDishesUseCase.Params params = new DeleteTemporaryDishesUseCase.Params.Builder()
                .groupID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getGroupID()))
                .shopID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getShopID()))
                .id(String.valueOf(detailModel.getId()))
                .build();
        // The observer keeps detailModel so the view can remove that exact item once deletion
        // succeeds.
        mDeleteTemporaryDishesUseCase.execute(new DeleteTemporaryDishesObserver(detailModel), params);
        mView.showLoading();
    }

    /**
     * The name and price are sent to the server, but the local model keeps its old values until
     * the modify observer's onNext runs.
     */
    public void modifyTemporaryDishes(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel detailModel, String itemName, double price) {
        mModifyTemporaryDishesUseCase = App.getDingduoduoService().create(ModifyTemporaryDishesUseCase.class);
        // Kept outside the try so it is declared before the builder call that may throw.
        ModifyTemporaryDishesUseCase.Params params = null;
        try {
            params = new ModifyTemporaryDishesUseCase.Params.Builder()
                    .groupID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getGroupID()))
                    .shopID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getShopID()))
                    .dishesModel(detailModel, itemName, price)
                    .build();
            mModifyTemporaryDishesUseCase.execute(new ModifyTemporaryDishesObserver(detailModel, itemName, price), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then each use case that was ever created is disposed; null
        // checks cover requests never made.
        super.destroy();
        if (null != mGetTemporaryDishesListUseCase) {
            mGetTemporaryDishesListUseCase.dispose();
        }
        if (null != mDeleteTemporaryDishesUseCase) {
            mDeleteTemporaryDishesUseCase.dispose();
        }
        if (null != mModifyTemporaryDishesUseCase) {
            mModifyTemporaryDishesUseCase.dispose();
        }
    }

    private class TemporaryDishesListObserver extends DefaultObserver<TemporaryDishesListModel> {
        @Override
        public void onNext(TemporaryDishesListModel temporaryDishesListModel) {
            super.onNext(temporaryDishesListModel);
            // When the view has gone, the response is dropped without touching any view state.
            if (mView != null) {
                mView.hideLoading();
                mView.onTemporaryDishesList(temporaryDishesListModel.getData().getResModel());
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

    private class DeleteTemporaryDishesObserver extends DefaultObserver<CommonModel> {
        /**
         * The same object the caller passed in is returned to the view on success.
         */
        private PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel mDetailModel;

        public DeleteTemporaryDishesObserver(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel detailModel) {
            mDetailModel = detailModel;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            super.onNext(commonModel);
            if (mView == null) return;
            mView.hideLoading();
            mView.onDeleteTemporaryDishes(mDetailModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance()
                    .handle(mView.getContext(), e);
        }
    }

    /**
     * Holds the requested name and price until the server confirms the change.
     */
    private class ModifyTemporaryDishesObserver extends DefaultObserver<CommonModel> {
        private PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel mDetailModel;
        private String mMenuItemName;
        private double mSkuPrice;

        public ModifyTemporaryDishesObserver(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel detailModel, String menuItemName, double skuPrice) {
            mDetailModel = detailModel;
            mMenuItemName = menuItemName;
            mSkuPrice = skuPrice;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            super.onNext(commonModel);
            if (mView == null) return;
            mView.hideLoading();
            // Writing the new values only on success means a failed edit leaves the shown item as
            // it was.
            mDetailModel.setMenuItemName(mMenuItemName);
            mDetailModel.setSkuPrice(mSkuPrice);
            mView.onModifyTemporaryDishes(mDetailModel);

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure the model is left untouched and the error goes to ErrorUtil with the
            // view's context.
            if (mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance()
                    .handle(mView.getContext(), e);
        }
    }


}
