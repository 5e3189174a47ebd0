/*
 * Requests the food order yearly report list for one shop user from the cloud repository and emits
 * MyOrderYearReportListModel after three Precondition checks.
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
 * 个人中心 - 我的销售报表 - 实拓餐饮商户订单年报报表列表用例
 */
public class GetMyFoodOrderYearReportListUseCase extends DingduoduoUseCase<MyOrderYearReportListModel, GetMyFoodOrderYearReportListUseCase.Params> {

    public GetMyFoodOrderYearReportListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // If any of the three checks throws, RxJava's map turns it into onError and the checks
        // after it do not run.
        return mRepositoryFactory.getCloudRepository()
                .getMyFoodOrderYearReportList(paramsModel.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, Integer> mParamsMap;

        /**
         * Params wraps the Builder's map by reference.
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
             * This is the only key for this request. Calling the setter twice keeps the last id,
             * and never calling it sends an empty map.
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
