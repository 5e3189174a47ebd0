/*
 * Fetches one banquet order's detail by id through getBanquetEoOrderDetail. The response is
 * checked by checkSuccess, checkMessageSuccess and checkDataNotNull, in that order. Params.Builder
 * holds the id as an Integer in a map that Params passes on without copying.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetEoOrderResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc：餐宴订单详情
 */
public class GetBanquetEoOrderDetailUseCase extends
        DingduoduoUseCase<BanquetEoOrderResModel, GetBanquetEoOrderDetailUseCase.Params> {

    public GetBanquetEoOrderDetailUseCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getBanquetEoOrderDetail(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        /**
         * Unlike the string-valued use cases, this map keeps the id as an Integer.
         */
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> params) {
            this.mParamsMap = params;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Calling id twice keeps only the last value.
             */
            public Builder id(int id) {
                params.put("id", id);
                return this;
            }

            /**
             * Without a prior id call, the map sent is empty.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
