package com.pelvatix.dingduoduo.module.banquet.presenter;

import android.text.TextUtils;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.StatFeastPermitPayDepositUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.StatFeastPredictUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetOrderListUseCase;
import com.pelvatix.data.model.place.BanquetHomeOrderListResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetHomeOrderListView;

import java.util.List;

/**
 * Presenter for the banquet home order lists. It handles the order list, the permit/deposit
 * statistics and the prediction list.
 */
public class BanquetHomeOrderListPresenter extends BasePresenter<BanquetHomeOrderListView> {

    private GetBanquetOrderListUseCase mGetBanquetOrderListUseCase;
    private StatFeastPermitPayDepositUseCase mStatFeastPermitPayDepositUseCase;
    private StatFeastPredictUseCase mStatFeastPredictUseCase;

    /**
     * 获取宴会订单列表
     */
    public void requestBanquetOrderList(int pageNo,int pageSize,int startDate,int endDate,String key,int queryDateFlag,String userSeviceID) {

        // A new use case is created on every call. isGetSelfOrderFlag and statusFlag are fixed
        // here and cannot be set by callers.
        mGetBanquetOrderListUseCase = App.getDingduoduoService().create(GetBanquetOrderListUseCase.class);
        GetBanquetOrderListUseCase.Params params = new GetBanquetOrderListUseCase.Params.Builder()
                .isGetSelfOrderFlag(0)
                .statusFlag(5)
                .pageNo(pageNo)
                .pageSize(pageSize)
                .startDate(startDate)
                .endDate(endDate)
                .key(key)
                .queryDateFlag(queryDateFlag)
                .userSeviceID(userSeviceID)
                .build();
        mGetBanquetOrderListUseCase.execute(new GetBanquetOrderListObserver(), params);
        // The loading indicator is shown after execute, so it relies on the response arriving
        // asynchronously before hideLoading runs.
        mView.showLoading();
    }


    public void requestStatFeastPermitPayDeposit(int statusFlag, String startDate,String endDate,
                                                 String userSeviceIDStr, int orderStatus,int queryDateFlag ,
                                                 String condition,int flag,int pageSize,int pageNo){

        // These use cases are created once and reused on later calls, so destroy() disposes the
        // single shared instance.
        if (mStatFeastPermitPayDepositUseCase==null){
            mStatFeastPermitPayDepositUseCase = App.getDingduoduoService().create(StatFeastPermitPayDepositUseCase.class);
        }
        StatFeastPermitPayDepositUseCase.Params params = new StatFeastPermitPayDepositUseCase.Params.Builder()
                .statusFlag(statusFlag)
                .startDate(startDate)
                .endDate(endDate)
                .userSeviceIDStr(userSeviceIDStr)
                .orderStatus(orderStatus)
                .queryDateFlag(queryDateFlag)
                .condition(condition)
                .flag(flag)
                .pageSize(pageSize)
                .pageNo(pageNo)
                .build();
        mStatFeastPermitPayDepositUseCase.execute(new StatFeastPermitPayDepositObserver(),params);
        mView.showLoading();
    }


    /**
     * 动态待处理
     */
    public void requestStatFeastPredictUseCase(int statusFlag, String startDate,String endDate,
                                                 String userSeviceIDStr, int orderStatus,int queryDateFlag ,
                                                 String condition,int flag,int pageSize,int pageNo){

        if (mStatFeastPredictUseCase==null){
            mStatFeastPredictUseCase = App.getDingduoduoService().create(StatFeastPredictUseCase.class);
        }
        StatFeastPredictUseCase.Params params = new StatFeastPredictUseCase.Params.Builder()
                .statusFlag(statusFlag)
                .startDate(startDate)
                .endDate(endDate)
                .userSeviceIDStr(userSeviceIDStr)
                .orderStatus(orderStatus)
                .queryDateFlag(queryDateFlag)
                .condition(condition)
                .flag(flag)
                .pageSize(pageSize)
                .pageNo(pageNo)
                .build();
        // Prediction results use the same observer as the permit/deposit request, so both arrive
        // through showStatFeastPermitPayDeposit.
        mStatFeastPredictUseCase.execute(new StatFeastPermitPayDepositObserver(),params);
        mView.showLoading();
    }


    @Override
    public void destroy() {
        super.destroy();
        if (mStatFeastPermitPayDepositUseCase!=null){
            mStatFeastPermitPayDepositUseCase.dispose();
        }

        if (mStatFeastPredictUseCase != null) {
            mStatFeastPredictUseCase.dispose();
        }

        if (mGetBanquetOrderListUseCase != null) {
            mGetBanquetOrderListUseCase.dispose();
        }
    }

    private final class StatFeastPermitPayDepositObserver extends DefaultObserver<BanquetHomeOrderListResModel> {
        @Override
        public void onNext(BanquetHomeOrderListResModel orderListResModel) {
            // A response that arrives after the view is detached is dropped, and the loading
            // indicator stays as it was.
            if (mView == null) return;
            mView.hideLoading();
            mView.showStatFeastPermitPayDeposit(orderListResModel);

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            // Every error, network or not, goes to the shared handler; there is no retry path
            // here.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * 获取宴会订单列表
     */
    private final class GetBanquetOrderListObserver extends DefaultObserver<BanquetOrderListResModel> {
        @Override
        public void onNext(BanquetOrderListResModel orderListResModel) {
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            List<BanquetOrderListResModel.BanquetOrderListModel> orderList = orderListResModel.getData().getResModels();
            // A null list skips the follow marking but is still passed to the view below.
            if (orderList != null) {
                for (BanquetOrderListResModel.BanquetOrderListModel orderListModel : orderList) {
                    // Same rule as the follow list: a recent follow date plus at least one
                    // non-empty entry marks the order followed.
                    if (!TextUtils.isEmpty(orderListModel.getRecentlyFollowDateStr())) {
                        if (orderListModel.getFollowContentList() != null) {
                            List<String> contentList = orderListModel.getFollowContentList();
                            for (String s : contentList) {
                                if (!TextUtils.isEmpty(s)){
                                    orderListModel.setFollowed(true);
                                    break;
                                }
                            }
                        }
                    }

                }
            }

            // The list may be null here, and the page info is always forwarded with it.
            mView.getBanquetOrderList(orderList, orderListResModel.getData().getPageInfo());
        }

        @Override
        public void onComplete() {
            super.onComplete();


        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // mView is used without a null check here.
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            ErrorUtil.getInstance().handle(mView.getContext(), e);


        }
    }
}
