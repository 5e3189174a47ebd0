/*
 * Sends two cancellation requests for an order: a direct status change and a cancel application.
 * Each use case is created from the app service on first use and reused after that. Both success
 * paths call the view's showModStatus, and errors go to ErrorUtil. destroy disposes whichever use
 * cases were created.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.ApplyCancelOrderUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.ModStatusUseCase;
import com.pelvatix.data.model.banquet.ApplyCancelOrderModel;
import com.pelvatix.data.model.banquet.ModStatusModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetCancelView;

public class BanquetCancelPresenter extends BasePresenter<BanquetCancelView> {

    private ModStatusUseCase mModStatusUseCase;

    private ApplyCancelOrderUseCase mApplyCancelOrderUseCase;

    public void requestModStatus(String auditRemark, String cancelOrderType, String id, String orderStatus, boolean isGroupEmptyShop) {
        // The use case is built on the first request only. Later calls reuse the same instance.
        if (mModStatusUseCase == null) mModStatusUseCase = App.getDingduoduoService().create(ModStatusUseCase.class);
        ModStatusUseCase.Params params = new ModStatusUseCase.Params.Builder()
                .auditRemark(auditRemark)
                .cancelOrderType(cancelOrderType)
                .id(id)
                .orderStatus(orderStatus)
                .build();
        // This flag is set on the shared use case instance before execute, so it stays in place
        // until the next request sets it again.
        mModStatusUseCase.setIsGroupEmptyShop(isGroupEmptyShop);
        mModStatusUseCase.execute(new ModStatusObserver(), params);
    }

    public void requestApplyCancelOrder(String auditRemark, String cancelOrderType, String id) {
        if (mApplyCancelOrderUseCase == null)
            mApplyCancelOrderUseCase = App.getDingduoduoService().create(ApplyCancelOrderUseCase.class);
        ApplyCancelOrderUseCase.Params params = new ApplyCancelOrderUseCase.Params.Builder()
                .auditRemark(auditRemark)
                .cancelOrderType(cancelOrderType)
                .id(id)
                .build();
        mApplyCancelOrderUseCase.execute(new ApplyCancelOrderObserver(), params);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null checks skip use cases whose request method was never called.
        if (mModStatusUseCase != null) mModStatusUseCase.dispose();
        if (mApplyCancelOrderUseCase != null) mApplyCancelOrderUseCase.dispose();
    }

    private final class ModStatusObserver extends DefaultObserver<ModStatusModel> {
        @Override
        public void onNext(ModStatusModel modStatusModel) {
            // The response can arrive after the view is gone, so a null view drops the result.
            if (mView == null) return;
            mView.showModStatus();
        }

        @Override
        public void onError(Throwable e) {
            // The base class handles the error first. The user-facing message then needs a live
            // view for its context.
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class ApplyCancelOrderObserver extends DefaultObserver<ApplyCancelOrderModel> {
        @Override
        public void onNext(ApplyCancelOrderModel applyCancelOrderModel) {
            if (mView == null) return;
            // Both requests report success through the same view method, so the view cannot tell
            // which request finished.
            mView.showModStatus();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
