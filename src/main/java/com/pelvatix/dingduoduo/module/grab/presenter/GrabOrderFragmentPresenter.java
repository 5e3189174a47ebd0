/*
 * Loads the grab order list for an OrderOrderFragmentView. Each call to requestGrabOrderList
 * builds a fresh use case for the given cmd, stores it in the field, runs it and may show loading.
 * The inner observer then passes the month report and order list to the view, or routes errors.
 * destroy disposes the use case currently held in the field.
 */
package com.pelvatix.dingduoduo.module.grab.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetGrabOrderListUseCase;
import com.pelvatix.data.model.place.GrabOrderListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.module.grab.view.OrderOrderFragmentView;

public class GrabOrderFragmentPresenter extends BasePresenter<OrderOrderFragmentView> {
    private GetGrabOrderListUseCase mGetGrabOrderListUseCase;

    public void requestGrabOrderList(int cmd) {
        requestGrabOrderList(cmd, true);
    }

    /**
     * The one-argument overload calls this with loading shown. Each call replaces
     * mGetGrabOrderListUseCase, so the field holds the latest request's use case.
     */
    public void requestGrabOrderList(int cmd, boolean isShowLoading) {
        mGetGrabOrderListUseCase = App.getDingduoduoService().create(GetGrabOrderListUseCase.class);
        GetGrabOrderListUseCase.Params params = new GetGrabOrderListUseCase.Params.Builder()
                .cmd(cmd)
                .build();
        mGetGrabOrderListUseCase.execute(new GetGrabOrderListObserver(), params);
        if (isShowLoading) {
            mView.showLoading();
        }
    }

    @Override
    public void setView(OrderOrderFragmentView view) {
        mView = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetGrabOrderListUseCase != null) mGetGrabOrderListUseCase.dispose();
    }

    private final class GetGrabOrderListObserver extends DefaultObserver<GrabOrderListModel> {
        @Override
        public void onComplete() {
            super.onComplete();
        }

        /**
         * Returns early when no view is set. The month report and list are forwarded only when the
         * response's result model is non-null.
         */
        @Override
        public void onNext(GrabOrderListModel listModel) {
            if (mView == null) return;
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            if (listModel.getData().getResModel() != null)
                mView.getGrabOrderList(listModel.getData().getReportBookerMonthDO(),
                        listModel.getData().getResModel());
        }

        /**
         * Network errors go to the view's retry flow; others go to the generic handler with the
         * view's context.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            if (ErrorUtil.getInstance().anaylzeNetWorkError(e)) {
                mView.requestNetworkError(e);
            } else {
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
}
