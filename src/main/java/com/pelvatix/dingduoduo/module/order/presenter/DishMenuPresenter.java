/*
 * Fetches the shop's arranged dish menu and hands it to the attached view.
 * requestGetShopWxArrangeMenu creates its use case on first use, runs it with empty parameters and
 * passes it an inner observer. The observer delivers the response's inner model to the view or
 * routes any error through ErrorUtil. destroy disposes the use case once it exists.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.GetShopWxArrangeMenuUseCase;
import com.pelvatix.data.model.order.DishMenuSettingWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.DishMenuView;

public class DishMenuPresenter extends BasePresenter<DishMenuView> {

    private GetShopWxArrangeMenuUseCase mGetShopWxArrangeMenuUseCase;

    public DishMenuPresenter() {

    }

    /**
     * 查询菜单安排
     */
    public void requestGetShopWxArrangeMenu() {

        // Created lazily and then reused, so repeated calls share the one use case instance that
        // destroy later disposes.
        if(mGetShopWxArrangeMenuUseCase==null){
            mGetShopWxArrangeMenuUseCase=App.getDingduoduoService().create(GetShopWxArrangeMenuUseCase.class);
        }

        GetShopWxArrangeMenuUseCase.Params params=new GetShopWxArrangeMenuUseCase.Params.Builder()
                .build();

        mGetShopWxArrangeMenuUseCase.execute(new GetShopWxArrangeMenuObserver(),params);
    }

    private final class GetShopWxArrangeMenuObserver extends DefaultObserver<DishMenuSettingWrapModel>{
        @Override
        public void onNext(DishMenuSettingWrapModel dishMenuSettingModel) {
            // A response can arrive after the view has gone; a null view means the result is
            // dropped.
            if(mView==null){
                return;
            }
            mView.showGetShopWxArrangeMenu(dishMenuSettingModel.getData().getResModel());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mView==null){
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(),e);
        }
    }

    public void destroy() {
        super.destroy();

        if(mGetShopWxArrangeMenuUseCase!=null){
            mGetShopWxArrangeMenuUseCase.dispose();
        }
    }
}
