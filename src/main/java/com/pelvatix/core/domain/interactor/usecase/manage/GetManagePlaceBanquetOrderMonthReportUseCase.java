/*
 * Fetches the banquet order report for a given month and year from the cloud repository. The
 * Builder collects statYear and statMonth as integers, and build wraps them in Params. The use
 * case sends that map and passes the reply through checkSuccess, checkMessageSuccess and
 * checkDataNotNull before emitting it.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.ManagePlaceOrderMonthReportModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetManagePlaceBanquetOrderMonthReportUseCase extends DingduoduoUseCase<ManagePlaceOrderMonthReportModel, GetManagePlaceBanquetOrderMonthReportUseCase.Params> {

    public GetManagePlaceBanquetOrderMonthReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The result type is the same ManagePlaceOrderMonthReportModel that the place order month
        // report uses; only the repository call differs.
        return mRepositoryFactory.getCloudRepository().getManagePlaceBanquetOrderMonthReportList(params.mParamsMap)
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
                params.put("statMonth", statMonth);
                return this;
            }

            public Builder statYear(int statYear) {
                params.put("statYear", statYear);
                return this;
            }

            /**
             * The Params shares this builder's map rather than copying it, so later setter calls
             * reach it too.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
