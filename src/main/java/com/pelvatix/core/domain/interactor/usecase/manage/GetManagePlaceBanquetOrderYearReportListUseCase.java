/*
 * Loads the yearly banquet order report list from the cloud repository and emits it as a
 * ManageOrderYearReportListModel, the same model the food and place year report lists produce. The
 * reply must pass three Precondition checks in order.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.ManageOrderYearReportListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetManagePlaceBanquetOrderYearReportListUseCase extends DingduoduoUseCase<ManageOrderYearReportListModel, GetManagePlaceBanquetOrderYearReportListUseCase.Params> {

    public GetManagePlaceBanquetOrderYearReportListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // If any check throws, RxJava delivers an error to the subscriber and no model is emitted.
        return mRepositoryFactory.getCloudRepository().getManagePlaceBanquetOrderYearReportList(params.mParamsMap)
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
             * The builder offers no setters, so the map sent is empty.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
