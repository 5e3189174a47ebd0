/*
 * Requests one page of banquet orders for the report detail screen and hands the items and paging
 * info to the view.
 */
package com.pelvatix.dingduoduo.module.rank.persenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetHomeOrderListUseCase;
import com.pelvatix.data.model.place.BanquetHomeOrderListResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.rank.view.BanquetReportDetailView;

//报表详情
public class BanquetReportDetailPersenter extends BasePresenter<BanquetReportDetailView> {
    /**
     * Holds the use case of the latest page request so destroy can dispose it.
     */
    private GetBanquetHomeOrderListUseCase mGetBanquetHomeOrderListUseCase;

    /**
     * Pages are fixed at 20 rows; pageNo, dates, statusFlag, dateFlag and banquetType pass through
     * unchanged. Loading is shown first, before the use case is even created.
     */
    public void requetBanquetList(int pageNo, String startDate, String endDate, int statusFlag, int dateFlag, String banquetType) {
        this.mView.showLoading();
        mGetBanquetHomeOrderListUseCase = App.getDingduoduoService().create(GetBanquetHomeOrderListUseCase.class);
        GetBanquetHomeOrderListUseCase.Params params = new GetBanquetHomeOrderListUseCase.Params.Builder()
                .pageNo(pageNo)
                .pageSize(20)
                .startDate(startDate)
                .endDate(endDate)
                .statusFlag(statusFlag)
                .dateFlag(dateFlag)
                .banquetType(banquetType)
                .build();
        mGetBanquetHomeOrderListUseCase.execute(new BanquetListObserver(), params);
    }




    /**
     * Disposes the page request if one was ever made.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mGetBanquetHomeOrderListUseCase != null) {
            mGetBanquetHomeOrderListUseCase.dispose();
        }
    }


    /**
     * On success, hides loading, then passes the result models and the page info from the same
     * response to onBanquetList.
     */
    private class BanquetListObserver extends DefaultObserver<BanquetHomeOrderListResModel> {
        @Override
        public void onNext(BanquetHomeOrderListResModel banquetHomeOrderListResModel) {
            super.onNext(banquetHomeOrderListResModel);
            if (BanquetReportDetailPersenter.this.mView != null) {
                BanquetReportDetailPersenter.this.mView.hideLoading();
                BanquetReportDetailPersenter.this.mView.onBanquetList(banquetHomeOrderListResModel.getData().getResModels(), banquetHomeOrderListResModel.getData().getPageInfo());
            }
        }

        /**
         * On failure, hides loading and lets ErrorUtil handle the error with the view's context.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (BanquetReportDetailPersenter.this.mView != null) {
                BanquetReportDetailPersenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(BanquetReportDetailPersenter.this.mView.getContext(), e);
            }
        }
    }


}
