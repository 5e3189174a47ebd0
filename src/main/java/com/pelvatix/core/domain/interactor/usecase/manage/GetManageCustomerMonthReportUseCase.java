/*
 * Fetches a monthly customer report from the cloud repository for one year, month and shop user,
 * all sent as integer values. A caller fills a Params.Builder, calls build, and passes the result
 * to the use case. buildUseCaseObservable hands that map to the repository and runs the reply
 * through a single Precondition check before emitting the model.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.ManageCustomerMonthReportModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetManageCustomerMonthReportUseCase extends DingduoduoUseCase<ManageCustomerMonthReportModel, GetManageCustomerMonthReportUseCase.Params> {

    public GetManageCustomerMonthReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ManageCustomerMonthReportModel> buildUseCaseObservable(Params params) {
        // Only checkSuccess is applied here; if it throws, RxJava ends the stream with an error
        // instead of emitting the model.
        return mRepositoryFactory.getCloudRepository().getManagerCustomerMonthReport(params.mParamsMap)
                .map(Precondition::checkSuccess);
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

            public Builder statYear(int statYear) {
                params.put("statYear", statYear);
                return this;
            }

            public Builder statMonth(int statMonth) {
                params.put("statMonth", statMonth);
                return this;
            }

            public Builder shopUserID(int shopUserID) {
                params.put("shopUserID", shopUserID);
                return this;
            }

            /**
             * Params keeps the builder's own map, not a copy, so setters called after build still
             * change the built Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
