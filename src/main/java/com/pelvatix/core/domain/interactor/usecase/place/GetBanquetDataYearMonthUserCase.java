/*
 * Requests yearly banquet board data for a given statYear and statMonth through
 * getBanquetYearMonthBoard. The response is checked by checkSuccess, checkMessageSuccess and
 * checkDataNotNull, in that order. Both builder values are stored as decimal strings in one map
 * that Params passes on unchanged.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetDataYearModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc：大数据
 */
public class GetBanquetDataYearMonthUserCase extends
        DingduoduoUseCase<BanquetDataYearModel, GetBanquetDataYearMonthUserCase.Params> {

    public GetBanquetDataYearMonthUserCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getBanquetYearMonthBoard(params.mParamsMap)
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
             * String.valueOf adds no zero padding: statMonth(3) sends "3", not "03". No range
             * check is made.
             */
            public Builder statMonth(int statMonth) {
                params.put("statMonth", String.valueOf(statMonth));
                return this;
            }

            public Builder statYear(int statYear) {
                params.put("statYear", String.valueOf(statYear));
                return this;
            }


            /**
             * Keys whose setters were never called are simply absent. Params shares this map, so
             * later setter calls still reach it.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
