/*
 * Sends screen-content queries and waiter calls through use cases and passes the results to
 * EScreenLandscapeView. Each use case is created from the App service on its first request and
 * reused after that, and destroy disposes whichever were created. Failures go to ErrorUtil, except
 * a duplicate-submission rejection of the query, which asks the view to retry instead.
 */
package com.pelvatix.dingduoduo.module.edoorid.presenter;

import com.pelvatix.core.domain.exception.RequestFailedException;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.edoorid.CallServicerUseCase;
import com.pelvatix.core.domain.interactor.usecase.edoorid.QueryScreenUseCase;
import com.pelvatix.data.model.edoorid.CallServiceWrapModel;
import com.pelvatix.data.model.edoorid.QueryScreenWrapModel;
import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.edoorid.view.EScreenLandscapeView;

public class EScreenLandscapePresenter extends BasePresenter<EScreenLandscapeView> {
    private String TAG = "EScreenLandscapePresenter";
    private QueryScreenUseCase mQueryScreenUseCase;
    private CallServicerUseCase mCallServicerUseCase;

    /**
     * 呼叫服务
     */
    public void requestCallServicer(int tableId, long orderId, int orderType) {
        if (mCallServicerUseCase == null) {
            mCallServicerUseCase = App.getDingduoduoService().create(CallServicerUseCase.class);
        }
        CallServicerUseCase.Params params = new CallServicerUseCase.Params.Builder().tableId(tableId).orderID(orderId).orderType(orderType).build();
        mCallServicerUseCase.execute(new CallServicerObserver(), params);
    }

    /**
     * 查询屏幕设置信息
     */
    public void requestQueryScreen(ScreenSettingWrapModel.DataDTO.PriceTagSettingDTO priceTagSetting, ScreenSettingWrapModel.DataDTO.ScreenSettingDTO setting,
                                   int imageDisplayStrategy, int tableId, int type, int reserveSenseTime) {
        if (mQueryScreenUseCase == null) {
            mQueryScreenUseCase = App.getDingduoduoService().create(QueryScreenUseCase.class);
        }
        QueryScreenUseCase.Params params = new QueryScreenUseCase.Params.Builder().priceTagSetting(priceTagSetting).screenSetting(setting).imageDisplayStrategy(imageDisplayStrategy)
                .tableID(tableId)
                .type(type)
                .reserveSenseTime(reserveSenseTime)
                .build();
        mQueryScreenUseCase.execute(new QueryScreenObserver(), params);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mCallServicerUseCase != null) mCallServicerUseCase.dispose();
        if (mQueryScreenUseCase != null) mQueryScreenUseCase.dispose();
    }

    /**
     * Results that arrive after the view is detached (mView null) are dropped.
     */
    private final class QueryScreenObserver extends DefaultObserver<QueryScreenWrapModel> {
        @Override
        public void onNext(QueryScreenWrapModel wrapModel) {
            if (null == mView) {
                return;
            }
            mView.showQueryScreen(wrapModel.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            // Only a RequestFailedException whose message exactly matches the duplicate-submission
            // text leads to onNeedRetryQueryScreen; other messages and all other exception types
            // go to ErrorUtil.
            if (e instanceof RequestFailedException) {
                if ("不允许重复提交".equals(((RequestFailedException) e).getMessage())) {
                    mView.onNeedRetryQueryScreen();
                } else {
                    ErrorUtil.getInstance().handle(mView.getContext(), e);
                }
            } else {
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * On success it only tells the view to show the call confirmation; no field of the response is
     * read.
     */
    private final class CallServicerObserver extends DefaultObserver<CallServiceWrapModel> {
        @Override
        public void onNext(CallServiceWrapModel wrapModel) {
            if (null == mView) {
                return;
            }
            mView.showCallServicer();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
