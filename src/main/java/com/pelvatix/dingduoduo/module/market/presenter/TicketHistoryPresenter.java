/*
 * Loads, for a TicketHistoryView, the coupons a booker has received, one page at a time, and the
 * detail of a single coupon. Each request method creates its use case on first use and reuses it
 * afterwards, starts it with a fresh observer and then shows loading. The two observers hide
 * loading and hand the view either the result or the error. destroy disposes both use cases.
 */
package com.pelvatix.dingduoduo.module.market.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.market.ListCouponHaveReceivedUseCase;
import com.pelvatix.core.domain.interactor.usecase.market.QueryCouponDetailUseCase;
import com.pelvatix.data.model.market.TicketDetailWrapModel;
import com.pelvatix.data.model.market.TicketWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.market.view.TicketHistoryView;

public class TicketHistoryPresenter extends BasePresenter<TicketHistoryView> {
    private ListCouponHaveReceivedUseCase mListCouponHaveReceivedUseCase;
    private QueryCouponDetailUseCase mQueryCouponDetailUseCase;

    /**
     * pageNo and pageSize reach the use case unchanged. For example, pageNo 2 with pageSize 10
     * sends exactly those two numbers, and any paging rule is applied beyond this presenter.
     */
    public void requestListCouponHaveReceived(String bookerTel, int pageNo, int pageSize) {
        // Created on first use and kept for later pages, unlike MarketPresenter, which creates a
        // new use case for every request.
        if (null == mListCouponHaveReceivedUseCase) {
            mListCouponHaveReceivedUseCase = App.getDingduoduoService().create(ListCouponHaveReceivedUseCase.class);
        }
        ListCouponHaveReceivedUseCase.Params params = new ListCouponHaveReceivedUseCase.Params.Builder()
                .bookerTel(bookerTel)
                .pageNo(pageNo)
                .pageSize(pageSize)
                .build();
        mListCouponHaveReceivedUseCase.execute(new ListCouponHaveReceivedObserver(), params);
        mView.showLoading();
    }

    /**
     * Fetches one coupon by its itemID; the result goes to showQueryCouponDetail.
     */
    public void requestQueryCouponDetail(long itemID) {
        if (null == mQueryCouponDetailUseCase) {
            mQueryCouponDetailUseCase = App.getDingduoduoService().create(QueryCouponDetailUseCase.class);
        }
        QueryCouponDetailUseCase.Params params = new QueryCouponDetailUseCase.Params.Builder()
                .itemID(itemID)
                .build();
        mQueryCouponDetailUseCase.execute(new QueryCouponDetailObserver(), params);
        mView.showLoading();
    }

    @Override
    public void destroy() {
        // Either use case may still be null if its request was never made, which is why each one
        // is checked.
        super.destroy();
        if (null != mListCouponHaveReceivedUseCase) {
            mListCouponHaveReceivedUseCase.dispose();
        }
        if (null != mQueryCouponDetailUseCase) {
            mQueryCouponDetailUseCase.dispose();
        }
    }

    /**
     * Unlike the detail observer, this one passes the whole data part of TicketWrapModel to the
     * view, not a single extracted model.
     */
    private final class ListCouponHaveReceivedObserver extends DefaultObserver<TicketWrapModel> {
        @Override
        public void onNext(TicketWrapModel model) {
            // The page is dropped when there is no view.
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.showListCouponHaveReceived(model.getData());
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

    private final class QueryCouponDetailObserver extends DefaultObserver<TicketDetailWrapModel> {
        @Override
        public void onNext(TicketDetailWrapModel model) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // Only the single resModel inside the data part reaches the view.
            mView.showQueryCouponDetail(model.getData().getResModel());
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
