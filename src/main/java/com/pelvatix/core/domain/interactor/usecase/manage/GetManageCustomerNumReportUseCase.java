/*
 * Requests a customer count report from the cloud repository and passes the reply through three
 * Precondition checks in turn before emitting it. Params wraps an integer map made by its Builder.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.ManageCustomerNumReportModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetManageCustomerNumReportUseCase extends DingduoduoUseCase<ManageCustomerNumReportModel, GetManageCustomerNumReportUseCase.Params> {

    public GetManageCustomerNumReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The checks run in this order, each on the previous one's result; a check that throws
        // turns the stream into an error and skips the checks after it.
        return mRepositoryFactory.getCloudRepository().getManageCustomerNumReport(params.mParamsMap)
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

            /**
             * build wraps the builder's map, which no method here fills, so the request carries no
             * keys.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
