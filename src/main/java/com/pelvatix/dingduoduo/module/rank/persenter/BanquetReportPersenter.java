/*
 * Loads the banquet report list for a date range and passes the result models to the view, keeping
 * one request subscribed at a time.
 */
package com.pelvatix.dingduoduo.module.rank.persenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.rank.GetBanquetReportListUseCase;
import com.pelvatix.data.model.rank.BanquetReportListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.rank.view.BanquetReportView;

public class BanquetReportPersenter extends BasePresenter<BanquetReportView> {
    private GetBanquetReportListUseCase mGetBanquetReportListUseCase;

    /**
     * startDate and endDate arrive as strings and are parsed to int. Integer.parseInt throws
     * NumberFormatException for null or non-numeric text, and that exception leaves this method
     * after showLoading has already run.
     */
    public void requestBanquetReportList(int queryDateFlag, String startDate, String endDate) {
        this.mView.showLoading();
        // Disposes any earlier list request before starting a new one, so only the latest stays
        // subscribed.
        if (mGetBanquetReportListUseCase != null) {
            mGetBanquetReportListUseCase.dispose();
        }
        mGetBanquetReportListUseCase = App.getDingduoduoService().create(GetBanquetReportListUseCase.class);
        // statFlag is always sent as 1 for this list.
        GetBanquetReportListUseCase.Params params = new GetBanquetReportListUseCase.Params.Builder()
                .queryDateFlag(queryDateFlag)
                .startDate(Integer.parseInt(startDate))
                .endDate(Integer.parseInt(endDate))
                .statFlag(1)
                .build();
        mGetBanquetReportListUseCase.execute(new BanquetReportListObserver(), params);
    }

    /**
     * Disposes the last list request, if there was one.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mGetBanquetReportListUseCase != null) {
            mGetBanquetReportListUseCase.dispose();
        }
    }

    /**
     * Hides loading before forwarding the list; if no view is attached, the result is dropped.
     */
    private class BanquetReportListObserver extends DefaultObserver<BanquetReportListModel> {
        @Override
        public void onNext(BanquetReportListModel banquetReportListModel) {
            super.onNext(banquetReportListModel);
            if (BanquetReportPersenter.this.mView != null) {
                BanquetReportPersenter.this.mView.hideLoading();
                BanquetReportPersenter.this.mView.onBanquetReportList(banquetReportListModel.getData().getResModels());
            }
        }

        /**
         * Errors hide loading and go to ErrorUtil with the view's context.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (BanquetReportPersenter.this.mView != null) {
                BanquetReportPersenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(BanquetReportPersenter.this.mView.getContext(), e);
            }
        }
    }
}
