/*
 * Fetches sales rankings and booker rankings for a RankView through one use case per ranking kind.
 * Each request disposes the previous instance of its use case, creates a new one from
 * App.getDingduoduoService(), executes it with an observer and shows loading. The observers skip
 * all work when mView is null. Otherwise they forward the result list and hide loading, or hide
 * loading and hand the error to ErrorUtil. destroy() disposes both use cases.
 */
package com.pelvatix.dingduoduo.module.rank.persenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.rank.GetBookerRankUseCase;
import com.pelvatix.core.domain.interactor.usecase.rank.GetSalesRankUseCase;
import com.pelvatix.data.model.rank.BookerRankListModel;
import com.pelvatix.data.model.rank.SalesRankListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.rank.view.RankView;

/**
 * @desc:销售排行
 */

public class RankPersenter extends BasePresenter<RankView> {

    private GetSalesRankUseCase mGetSalesRankUseCase;
    private GetBookerRankUseCase mGetBookerRankUseCase;


    /**
     * queryType, rankType and the two dates go straight into the params. rankType is also given to
     * the observer, so the view is told which ranking the returned list belongs to.
     */
    public void requestSalesRank(int queryType, int rankType, String startDate, String endDate){
        // Disposing first means only the newest sales-rank request remains held. A booker-rank
        // request is unaffected because it uses its own field.
        if (mGetSalesRankUseCase != null) {
            mGetSalesRankUseCase.dispose();
        }
        mGetSalesRankUseCase = App.getDingduoduoService().create(GetSalesRankUseCase.class);
        GetSalesRankUseCase.Params params = new GetSalesRankUseCase
                                            .Params.Builder()
                                            .queryType(queryType)
                                            .rankType(rankType)
                                            .startDate(startDate)
                                            .endDate(endDate)
                                            .build();
        mGetSalesRankUseCase.execute(new SalesRankObserver(rankType), params);
        mView.showLoading();
    }

    /**
     * Same flow as requestSalesRank, but without a rank type.
     */
    public void requestBookerRank(int queryType, String startDate, String endDate){
        if (mGetBookerRankUseCase != null) {
            mGetBookerRankUseCase.dispose();
        }
        mGetBookerRankUseCase = App.getDingduoduoService().create(GetBookerRankUseCase.class);
        GetBookerRankUseCase.Params params = new GetBookerRankUseCase
                                             .Params.Builder()
                                             .queryType(queryType)
                                             .startDate(startDate)
                                             .endDate(endDate)
                                             .build();
        mGetBookerRankUseCase.execute(new BookerRankObserver(), params);
        mView.showLoading();
    }

    @Override
    public void destroy() {
        // The base destroy runs first, then each held use case is disposed if present.
        super.destroy();
        if (mGetSalesRankUseCase != null) {
            mGetSalesRankUseCase.dispose();
        }
        if (mGetBookerRankUseCase != null) {
            mGetBookerRankUseCase.dispose();
        }
    }

    private class BookerRankObserver extends DefaultObserver<BookerRankListModel> {
        @Override
        public void onNext(BookerRankListModel model){
            if (null != mView) {
                // The list is passed before loading is hidden.
                mView.onBookerRank(model.getData().getResModels());
                mView.hideLoading();
            }
        }
        @Override
        public void onError(Throwable exception){
            if (null != mView) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), exception);
            }
        }
    }

    private class SalesRankObserver extends DefaultObserver<SalesRankListModel> {

        /**
         * Fixed at construction and echoed back in onSalesRank, so each response carries the rank
         * type of its own request.
         */
        private int mRankType;

        public SalesRankObserver(int rankType) {
            mRankType = rankType;
        }

        @Override
        public void onNext(SalesRankListModel model){
            if (null != mView) {
                mView.onSalesRank(mRankType, model.getData().getResModels());
                mView.hideLoading();
            }
        }
        @Override
        public void onError(Throwable exception){
            if (null != mView) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), exception);
            }
        }

    }

}
