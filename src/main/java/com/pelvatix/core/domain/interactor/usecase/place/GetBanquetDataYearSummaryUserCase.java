/*
 * Requests yearly summary totals through getBanquetMonthSummary, with statYear as the only
 * parameter. The response is checked by checkSuccess, checkMessageSuccess and checkDataNotNull, in
 * that order, and the stringified year is passed in a map that Params holds without copying.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetMonthSummaryModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc：大数据 全年总额数据
 */
public class GetBanquetDataYearSummaryUserCase extends
        DingduoduoUseCase<BanquetMonthSummaryModel, GetBanquetDataYearSummaryUserCase.Params> {

    public GetBanquetDataYearSummaryUserCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getBanquetMonthSummary(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;


            public Builder() {
                params = new HashMap<>();
            }

            /**
             * The int is stored as its decimal string; no range check is made.
             */
            public Builder statYear(int statYear) {
                params.put("statYear", String.valueOf(statYear));
                return this;
            }


            /**
             * If statYear was never called, the map sent is empty.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
