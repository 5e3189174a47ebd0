/*
 * Requests the list of place orders for given arrival dates from the cloud repository. The
 * parameters are built as a string-valued map through Params.Builder, and each response of
 * getPlaceOrderList passes through checkSuccess, checkMessageSuccess and checkDataNotNull.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.PlaceOrderListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 预订单列表
 */
public class GetPlaceOrderListUseCase extends DingduoduoUseCase<PlaceOrderListModel, GetPlaceOrderListUseCase.Params> {
    public GetPlaceOrderListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(GetPlaceOrderListUseCase.Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getPlaceOrderList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * The value is stored as given. A second call replaces the earlier arriveDates value,
             * since HashMap keeps one entry per key.
             */
            public Builder arriveDates(String arriveDates) {
                params.put("arriveDates", arriveDates);
                return this;
            }


            public Params build() {
                // Params keeps this same map, so later builder calls still reach it.
                return new Params(params);
            }
        }
    }
}
