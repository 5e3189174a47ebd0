/*
 * Loads the details of one take-out marketing activity into a FoodOutSaleDetailView and forwards
 * share-count requests. requestGetTakeOutMarketingActivityDetails sends the request through a use
 * case kept in a field, then shows loading. GetTakeOutMarketingActivityDetailsObserver hides
 * loading and hands the view either the result model or the error. destroy disposes the use case.
 */
package com.pelvatix.dingduoduo.module.market.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.market.GetTakeOutMarketingActivityDetailsUseCase;
import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.market.action.ShareCountAction;
import com.pelvatix.dingduoduo.module.market.view.FoodOutSaleDetailView;

public class FoodOutSaleDetailPresenter extends BasePresenter<FoodOutSaleDetailView> {
    private GetTakeOutMarketingActivityDetailsUseCase mGetTakeOutMarketingActivityDetailsUseCase;
    /**
     * Does nothing when getActionByType returns null for ShareCountAction.
     */
    public void requestShareCount(int sharingObjectID, long marketingActivityID){
        ShareCountAction shareCountAction = getActionByType(ShareCountAction.class);
        if (null != shareCountAction){
            shareCountAction.requestIncreaseSharingCount(sharingObjectID,marketingActivityID);
        }
    }
    public void requestGetTakeOutMarketingActivityDetails(long marketingActivityID) {
        // The use case is created on the first call and reused for every later request until
        // destroy disposes it.
        if (null == mGetTakeOutMarketingActivityDetailsUseCase) {
            mGetTakeOutMarketingActivityDetailsUseCase = App.getDingduoduoService().create(GetTakeOutMarketingActivityDetailsUseCase.class);
        }
        // clientType is fixed at 0, so the activity ID is the only value that varies between
        // calls.
        GetTakeOutMarketingActivityDetailsUseCase.Params params = new GetTakeOutMarketingActivityDetailsUseCase.Params.Builder()
                .clientType(0)
                .marketingActivityID(marketingActivityID)
                .build();
        mGetTakeOutMarketingActivityDetailsUseCase.execute(new GetTakeOutMarketingActivityDetailsObserver(), params);
        mView.showLoading();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (null != mGetTakeOutMarketingActivityDetailsUseCase) {
            mGetTakeOutMarketingActivityDetailsUseCase.dispose();
        }
    }

    private final class GetTakeOutMarketingActivityDetailsObserver extends DefaultObserver<ActivityDetailWrapModel> {
        @Override
        public void onNext(ActivityDetailWrapModel model) {
            // A result that arrives while mView is null is dropped and the view is not touched.
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // Only the single resModel inside the wrapper's data part reaches the view.
            mView.showGetTakeOutMarketingActivityDetails(model.getData().getResModel());
        }

        @Override
        public void onError(Throwable e) {
            // The base error handling runs before the view check, so it still runs when there is
            // no view.
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // Showing the error is left to ErrorUtil, which is given the view's context.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
