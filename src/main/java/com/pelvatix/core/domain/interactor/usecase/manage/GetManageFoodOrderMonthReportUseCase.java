/*
 * Fetches the food order report for one month of one year from the cloud repository. Callers set
 * statYear and statMonth on the Builder, build a Params and give it to the use case. The reply
 * then passes checkSuccess, checkMessageSuccess and checkDataNotNull in that order before it is
 * emitted as the model.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.ManageFoodOrderMonthReportModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetManageFoodOrderMonthReportUseCase extends DingduoduoUseCase<ManageFoodOrderMonthReportModel, GetManageFoodOrderMonthReportUseCase.Params> {

    public GetManageFoodOrderMonthReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getManageFoodOrderMonthReportList(params.mParamsMap)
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
                // HashMap.put replaces an earlier value, so calling statMonth twice keeps only the
                // last month.
                params.put("statMonth", statMonth);
                return this;
            }

            public Builder statYear(int statYear) {
                params.put("statYear", statYear);
                return this;
            }

            /**
             * Unset keys are simply absent from the map; nothing here checks that both year and
             * month were given.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
