/*
 * Loads banquet orders for a date, meal period and table and hands them to a GetBanquetOrdersView.
 * Each request disposes any earlier use case, builds a new one, remembers the requested date and
 * shows loading. On success the observer stamps that date on every returned order, marks orders as
 * followed, and passes the list, which may be null, to the view. Errors go to ErrorUtil. Both
 * paths hide loading and the login error dialog, and do nothing once mView is null.
 */
package com.pelvatix.dingduoduo.module.banquet.action;

import android.text.TextUtils;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetOrderListUseCase;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.GetBanquetOrdersView;

import java.util.List;

public class GetBanquetOrdersAction extends Action<GetBanquetOrdersView> {

    private GetBanquetOrderListUseCase mGetBanquetOrderListUseCase;

    private int mMealDate;

    /**
     * 获取宴会订单列表
     *
     * @param mealDate       选择日期
     * @param mealTimeTypeID 选择餐段
     * @param tableID        桌台ID
     */
    public void requestBanquetOrderList(int mealDate, int mealTimeTypeID, int tableID) {
        mMealDate = mealDate;
        // A new use case is built per request; the previous one is disposed first.
        if (mGetBanquetOrderListUseCase != null) {
            mGetBanquetOrderListUseCase.dispose();
        }
        mGetBanquetOrderListUseCase = App.getDingduoduoService().create(GetBanquetOrderListUseCase.class);
        // isGetSelfOrderFlag 0 and statusFlag 5 are fixed for every request; only the date, meal
        // period and table vary.
        GetBanquetOrderListUseCase.Params params = new GetBanquetOrderListUseCase.Params.Builder()
                .isGetSelfOrderFlag(0)
                .mealDate(mealDate)
                .mealTimeTypeID(mealTimeTypeID)
                .tableID(tableID)
                .statusFlag(5)
                .build();
        mGetBanquetOrderListUseCase.execute(new GetBanquetOrderListObserver(), params);
        // Loading is shown after execute, and the observer hides it on either a result or an
        // error.
        mView.showLoading();
    }

    @Override
    protected void destroy() {
        super.destroy();
        if (mGetBanquetOrderListUseCase != null) {
            mGetBanquetOrderListUseCase.dispose();
        }
    }

    /**
     * 宴会订单列表
     */
    private final class GetBanquetOrderListObserver extends DefaultObserver<BanquetOrderListResModel> {
        @Override
        public void onNext(BanquetOrderListResModel banquetOrderListResModel) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            List<BanquetOrderListResModel.BanquetOrderListModel> banquetOrderListModels = banquetOrderListResModel.getData().getResModels();
            if (banquetOrderListModels != null) {
                for (BanquetOrderListResModel.BanquetOrderListModel banquetOrderListModel : banquetOrderListModels) {
                    // Each order gets the date of the most recent request, read from mMealDate
                    // when the response arrives.
                    banquetOrderListModel.setBanquetDateReq(mMealDate);
                    // An order is marked followed only when it has a recent follow date and at
                    // least one non-empty follow content entry, and the loop stops at the first
                    // one found. Orders that fail this check keep whatever followed value they
                    // already had.
                    if (!TextUtils.isEmpty(banquetOrderListModel.getRecentlyFollowDateStr()) && banquetOrderListModel.getFollowContentList() != null) {
                        for (String follow : banquetOrderListModel.getFollowContentList()) {
                            if (!TextUtils.isEmpty(follow)) {
                                banquetOrderListModel.setFollowed(true);
                                break;
                            }
                        }
                    }

                }
            }
            mView.onGetBanquetOrderList(banquetOrderListModels);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
