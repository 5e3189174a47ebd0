/*
 * Fetches the place order report for a given month and year from the cloud repository. The Builder
 * stores statYear and statMonth as integer entries, and build wraps the map in Params.
 * buildUseCaseObservable sends it and runs checkSuccess, checkMessageSuccess and checkDataNotNull
 * on the reply before emitting it.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.ManagePlaceOrderMonthReportModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetManagePlaceOrderMonthReportUseCase extends DingduoduoUseCase<ManagePlaceOrderMonthReportModel, GetManagePlaceOrderMonthReportUseCase.Params> {

    public GetManagePlaceOrderMonthReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getManagePlaceOrderMonthReportList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder statMonth(int statMonth) {
                // Setters may be called in any order; each only adds or replaces its own key.
                params.put("statMonth", statMonth);
                return this;
            }

            public Builder statYear(int statYear) {
                params.put("statYear", statYear);
                return this;
            }

            /**
             * Params holds the same map object, so later setter calls on this builder still reach
             * the built Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
