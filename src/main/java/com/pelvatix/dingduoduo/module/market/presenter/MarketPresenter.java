/*
 * Loads the marketing activity areas, and the activities in one area, for a MarketView, and
 * forwards share-count requests. Each request method disposes its previous use case, creates a
 * fresh one, starts it with a new observer and shows loading. The matching observer then hides
 * loading and hands the view either the result list or the error. The two use cases sit in
 * separate fields, so an area request does not dispose a pending activity request, and the reverse
 * holds too. destroy disposes whichever of the two exist.
 */
package com.pelvatix.dingduoduo.module.market.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.market.ListMarketingActivityAreaUseCase;
import com.pelvatix.core.domain.interactor.usecase.market.ListMarketingActivityForMarketingUseCase;
import com.pelvatix.data.model.market.ActivityAreaWrapModel;
import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.data.model.market.MarketActivityWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.market.action.ShareCountAction;
import com.pelvatix.dingduoduo.module.market.view.MarketView;

import io.reactivex.observers.DisposableObserver;

public class MarketPresenter extends BasePresenter<MarketView> {
    /**
     * Holds the current activity-list use case; each requestListMarketingActivityForMarketing call
     * replaces it, and the area use case below is replaced the same way by its own request method.
     */
    private ListMarketingActivityForMarketingUseCase mListMarketingActivityForMarketingUseCase;
    private ListMarketingActivityAreaUseCase mListMarketingActivityAreaUseCase;

    public void requestListMarketingActivityArea(){
        // A new use case is created on every call; the previous instance is disposed before the
        // field is replaced.
        if (null != mListMarketingActivityAreaUseCase){
            mListMarketingActivityAreaUseCase.dispose();
        }
        mListMarketingActivityAreaUseCase = App.getDingduoduoService().create(ListMarketingActivityAreaUseCase.class);
        // The area request takes no parameters, so the builder is built empty.
        ListMarketingActivityAreaUseCase.Params params = new ListMarketingActivityAreaUseCase.Params.Builder()
                .build();
        // the use case is typed with ActivityDetailWrapModel, so the observer is cast through the raw type
        mListMarketingActivityAreaUseCase.execute((DisposableObserver<ActivityDetailWrapModel>) (DisposableObserver) new ListMarketingActivityAreaObserver(), params);
        // Loading is shown once the request has started; ListMarketingActivityAreaObserver hides
        // it again on a result or an error.
        mView.showLoading();
    }

    public void requestListMarketingActivityForMarketing(long marketingAreaID,int activityStatus){
        // Same pattern as the area request: created per call, disposing the previous instance
        // first.
        if (null != mListMarketingActivityForMarketingUseCase){
            mListMarketingActivityForMarketingUseCase.dispose();
        }
        mListMarketingActivityForMarketingUseCase = App.getDingduoduoService().create(ListMarketingActivityForMarketingUseCase.class);
        // Both filters come straight from the caller. For example, marketingAreaID 3 with
        // activityStatus 1 sends area 3 and status 1 to the use case unchanged.
        ListMarketingActivityForMarketingUseCase.Params params = new ListMarketingActivityForMarketingUseCase.Params.Builder()
                .marketingAreaID(marketingAreaID)
                .activityStatus(activityStatus)
                .build();
        mListMarketingActivityForMarketingUseCase.execute(new ListMarketingActivityForMarketingObserver(), params);
        mView.showLoading();
    }


    @Override
    public void destroy() {
        // The base cleanup runs first. Either field may still be null if its request was never
        // made, which is why each one is checked.
        super.destroy();
        if (null != mListMarketingActivityForMarketingUseCase){
            mListMarketingActivityForMarketingUseCase.dispose();
        }
        if (null != mListMarketingActivityAreaUseCase){
            mListMarketingActivityAreaUseCase.dispose();
        }
    }

    /**
     * Passes the activity list from a MarketActivityWrapModel to
     * showListMarketingActivityForMarketing.
     */
    private final class ListMarketingActivityForMarketingObserver extends DefaultObserver<MarketActivityWrapModel> {
        @Override
        public void onNext(MarketActivityWrapModel model) {
            // A result that arrives while mView is null is dropped.
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.showListMarketingActivityForMarketing(model.getData().getResModels());
        }

        @Override
        public void onError(Throwable e) {
            // The base error handling runs before the view check, so it runs even when there is no
            // view.
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Declared for ActivityAreaWrapModel although the area use case is typed with
     * ActivityDetailWrapModel; the double cast at the execute call is what lets this observer be
     * passed in.
     */
    private final class ListMarketingActivityAreaObserver extends DefaultObserver<ActivityAreaWrapModel> {
        @Override
        public void onNext(ActivityAreaWrapModel model) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // Hands the area list from the wrapper's data part to showListActivityArea.
            mView.showListActivityArea(model.getData().getResModels());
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
    /**
     * Forwards to ShareCountAction the same way the other market presenters do, and does nothing
     * when getActionByType returns null.
     */
    public void requestShareCount(int sharingObjectID, long marketingActivityID){
        ShareCountAction shareCountAction = getActionByType(ShareCountAction.class);
        if (null != shareCountAction){
            shareCountAction.requestIncreaseSharingCount(sharingObjectID,marketingActivityID);
        }
    }

}
