/*
 * Requests the classified goods list for a menu source and menu type and hands the result to the
 * view for selection. Each request disposes the previous use case and creates a new one, so the
 * field only ever holds the latest instance. The observer hides loading on success or error and
 * passes the list on only when it is present.
 */
package com.pelvatix.dingduoduo.module.edoorid.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetPreOrderClassifyListUseCase;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.edoorid.view.EPriceTagSelectGoodsView;

public class EPriceTagSelectGoodsPresenter extends BasePresenter<EPriceTagSelectGoodsView> {

    private GetPreOrderClassifyListUseCase mGetPreOrderClassifyListUseCase;

    /**
     * Unlike the lazily reused use cases in the other presenters, a fresh instance is built on
     * every call after the old one is disposed.
     */
    public void requestPreOrderClassifyList(int inputMenuSource, int queryWhichMenuType) {
        if (mGetPreOrderClassifyListUseCase != null) {
            mGetPreOrderClassifyListUseCase.dispose();
        }
        mGetPreOrderClassifyListUseCase = App.getDingduoduoService().create(GetPreOrderClassifyListUseCase.class);

        GetPreOrderClassifyListUseCase.Params params = new GetPreOrderClassifyListUseCase.Params.Builder()
                .inputMenuSource(inputMenuSource)
                .queryWhichMenuType(queryWhichMenuType)
                .build();
        mGetPreOrderClassifyListUseCase.execute(new GetPreOrderClassifyListObserver(), params);
        // The loading indicator is shown after execute is called; mView is used without a null
        // check, so a view must be attached.
        mView.showLoading();
    }

    @Override
    public void destroy() {
        // Disposes before calling super.destroy, the reverse of the order the other presenters
        // use.
        if (mGetPreOrderClassifyListUseCase != null) {
            mGetPreOrderClassifyListUseCase.dispose();
        }
        super.destroy();
    }

    private final class GetPreOrderClassifyListObserver extends
            DefaultObserver<PreOrderDishesClassifyResModel> {
        @Override
        public void onNext(PreOrderDishesClassifyResModel preOrderDishesClassifyResModel) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            final PreOrderDishesClassifyResModel.Data data = preOrderDishesClassifyResModel.getData();
            // A null resModel skips the view update; loading has already been hidden above.
            if (data.getResModel() != null) {
                mView.getPreOrderDishesClassifyList(data.getResModel());
            }
        }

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
