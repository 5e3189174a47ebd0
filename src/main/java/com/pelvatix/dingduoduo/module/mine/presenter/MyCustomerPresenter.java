/*
 * Loads a shop user's customer report and then chains its customer-growth report for a
 * MyCustomerView, and offers two helpers that read monthly counts out of the growth data.
 * requestMyCustomerReport stores the shop user ID, starts the first use case and shows loading.
 * Its observer passes the RFM bean to the view and then calls requestMyCustomerIncreaseReport with
 * the stored ID. That second observer hides loading and hands the year stats to the view. A
 * failure in either step goes through ErrorUtil and hides loading, and destroy disposes whichever
 * use cases were created.
 */
package com.pelvatix.dingduoduo.module.mine.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.mine.GetCustomerReportUseCase;
import com.pelvatix.core.domain.interactor.usecase.mine.GetMyCustomerIncreaseReportUseCase;
import com.pelvatix.data.model.mine.MyCustomerIncreaseReportModel;
import com.pelvatix.data.model.mine.MyCustomerReportModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.mine.view.MyCustomerView;

import java.util.List;

public class MyCustomerPresenter extends BasePresenter<MyCustomerView> {
    private GetCustomerReportUseCase mGetCustomerReportUseCase;
    private GetMyCustomerIncreaseReportUseCase mGetMyCustomerIncreaseReportUseCase;
    /**
     * Set only by requestMyCustomerReport, so the first observer can start the chained growth
     * request for the same user.
     */
    private int mShopUserID;

    /**
     * 展示每月订单数
     *
     * @param month
     * @param dataBeans
     * @return
     */
    public int getMonthOrderNum(int switchTitleFlag, int month, List<MyCustomerIncreaseReportModel.ShopUserMonthBookerStatBeans> dataBeans) {
        // Scans every entry and keeps the count of the last one whose statMonth equals month, so a
        // null list or no match yields 0. Flag 0 reads memberAddNum and any other flag reads
        // newBookerCount; for example, an entry for month 3 with memberAddNum 5 and flag 0 returns
        // 5.
        int monthOrderNum = 0;
        if (null != dataBeans) {
            for (MyCustomerIncreaseReportModel.ShopUserMonthBookerStatBeans dataBean : dataBeans) {
                if (dataBean.getStatMonth() == month) {
                    monthOrderNum = switchTitleFlag == 0 ? dataBean.getMemberAddNum() : dataBean.getNewBookerCount();
                }
            }
        }
        return monthOrderNum;
    }

    /**
     * 取得最大订单数
     *
     * @param dataBeans
     * @return
     */
    public int getMaxOrderNum(int switchTitleFlag, List<MyCustomerIncreaseReportModel.ShopUserMonthBookerStatBeans> dataBeans) {
        // The maximum starts at 0, so a null or empty list, or one whose counts are all 0 or
        // below, returns 0. For example, counts 2, 7 and 4 give 7; the flag picks the field as in
        // getMonthOrderNum.
        int maxOrderNum = 0;
        if (null != dataBeans) {
            for (MyCustomerIncreaseReportModel.ShopUserMonthBookerStatBeans dataBean : dataBeans) {
                if (switchTitleFlag == 0) {
                    if (dataBean.getMemberAddNum() > maxOrderNum) {
                        maxOrderNum = dataBean.getMemberAddNum();
                    }
                } else {
                    if (dataBean.getNewBookerCount() > maxOrderNum) {
                        maxOrderNum = dataBean.getNewBookerCount();
                    }
                }
            }
        }
        return maxOrderNum;
    }

    public void requestMyCustomerReport(int shopUserID) {
        this.mShopUserID = shopUserID;
        // A new use case replaces the field on each call, so destroy disposes only the most recent
        // one.
        mGetCustomerReportUseCase = App.getDingduoduoService().create(GetCustomerReportUseCase.class);
        GetCustomerReportUseCase.Params params = new GetCustomerReportUseCase.Params.Builder()
                .shopUserID(shopUserID)
                .build();
        mGetCustomerReportUseCase.execute(new GetCustomerReportObserver(), params);
        // This loading indicator is hidden only by the growth observer's onNext or by either
        // observer's onError, so it stays up across both chained requests.
        mView.showLoading();
    }

    public void requestMyCustomerIncreaseReport(int shopUserID) {
        mGetMyCustomerIncreaseReportUseCase = App.getDingduoduoService().create(GetMyCustomerIncreaseReportUseCase.class);
        GetMyCustomerIncreaseReportUseCase.Params params = new GetMyCustomerIncreaseReportUseCase.Params.Builder()
                .shopUserID(shopUserID)
                .build();
        // No loading is shown here; when chained, it relies on the indicator already raised by
        // requestMyCustomerReport.
        mGetMyCustomerIncreaseReportUseCase.execute(new GetCustomerIncreaseReportObserver(), params);
    }

    @Override
    public void setView(MyCustomerView view) {
        mView = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetCustomerReportUseCase != null) {
            mGetCustomerReportUseCase.dispose();
        }
        if (mGetMyCustomerIncreaseReportUseCase != null) {
            mGetMyCustomerIncreaseReportUseCase.dispose();
        }
    }

    private final class GetCustomerReportObserver extends DefaultObserver<MyCustomerReportModel> {

        @Override
        public void onNext(MyCustomerReportModel myCustomerReportModel) {
            // A result that arrives with no view attached is dropped, and the chained request is
            // not started.
            if (null == mView) return;
            // Only the RFM bean is null-checked; getData() is dereferenced as is.
            if (null != myCustomerReportModel.getData().getShopUserRfmBookerBean()) {
                mView.getMyCustomerReport(myCustomerReportModel.getData().getShopUserRfmBookerBean());
            }
            // Runs even when the RFM bean is null, so every first response that reaches an
            // attached view triggers the growth request.
            requestMyCustomerIncreaseReport(mShopUserID);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) return;
            // The error is handled with the view's context before loading is hidden, so a failed
            // first step ends the chain.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
            mView.hideLoading();
        }
    }

    private final class GetCustomerIncreaseReportObserver extends DefaultObserver<MyCustomerIncreaseReportModel> {

        @Override
        public void onNext(MyCustomerIncreaseReportModel myCustomerIncreaseReportModel) {
            if (null == mView) return;
            // Closes the loading indicator started by requestMyCustomerReport, since this observer
            // ends the chain.
            mView.hideLoading();
            mView.getMyCustomerIncreaseReport(myCustomerIncreaseReportModel.getData().getShopUserYearBookerStatBeans());
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
            mView.hideLoading();
        }
    }
}
