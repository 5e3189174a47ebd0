/*
 * Loads the yearly place order report list from the cloud repository and emits it as a
 * ManageOrderYearReportListModel after three Precondition checks. Its Params carries an integer
 * map from a Builder that adds no keys of its own.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.ManageOrderYearReportListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetManagePlaceOrderYearReportListUseCase extends DingduoduoUseCase<ManageOrderYearReportListModel, GetManagePlaceOrderYearReportListUseCase.Params> {

    public GetManagePlaceOrderYearReportListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The checks are chained, so checkDataNotNull runs only when both success checks returned
        // without throwing.
        return mRepositoryFactory.getCloudRepository().getManagePlaceOrderYearReportList(params.mParamsMap)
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
             * build wraps the builder's map without copying it.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
