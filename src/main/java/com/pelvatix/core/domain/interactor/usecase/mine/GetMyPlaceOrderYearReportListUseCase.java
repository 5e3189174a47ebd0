/*
 * Requests the place order yearly report list for one shop user from the cloud repository and
 * emits MyOrderYearReportListModel after three Precondition checks.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.MyOrderYearReportListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心 - 我的销售报表 - 实拓排队等位商户订单年报报表列表用例
 */
public class GetMyPlaceOrderYearReportListUseCase extends DingduoduoUseCase<MyOrderYearReportListModel, GetMyPlaceOrderYearReportListUseCase.Params> {

    public GetMyPlaceOrderYearReportListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // The three checks are chained maps run in the written order. An exception in one ends the
        // stream with onError.
        return mRepositoryFactory.getCloudRepository()
                .getMyPlaceOrderYearReportList(paramsModel.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, Integer> mParamsMap;

        /**
         * Keeps the Builder's map itself rather than copying it.
         */
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * The only key here is "shopUserID". Repeat calls overwrite it, and with no call
             * build() wraps an empty map.
             */
            public Builder shopUserID(int shopUserID) {
                params.put("shopUserID", shopUserID);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
