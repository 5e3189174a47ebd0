/*
 * Loads the detail of one place order from the cloud repository. A Params.Builder collects integer
 * values under the keys orderID and isGetFieldTags. buildUseCaseObservable passes that map to
 * getPlaceOrderDetail, and each emitted response goes through checkSuccess, checkMessageSuccess
 * and checkDataNotNull in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.PlaceOrderDetailReqModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 预订单详情
 */
public class GetPlaceOrderDetailUseCase extends DingduoduoUseCase<PlaceOrderDetailReqModel, GetPlaceOrderDetailUseCase.Params> {

    public GetPlaceOrderDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(GetPlaceOrderDetailUseCase.Params params) {
        // Each check runs inside map, so an exception thrown by one skips the later checks and
        // reaches subscribers as onError.
        return mRepositoryFactory.getCloudRepository()
                .getPlaceOrderDetail(params.mParamsMap)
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
            private Map<String, Integer> params = new HashMap<>();

            public Builder orderID(int orderID) {
                params.put("orderID", orderID);
                return this;
            }

            /**
             * Only keys that were set are sent, so a builder that never calls this leaves
             * isGetFieldTags out of the map entirely.
             */
            public Builder isGetFieldTags(int isGetFieldTags) {
                params.put("isGetFieldTags", isGetFieldTags);
                return this;
            }


            public Params build() {
                return new Params(params);
            }
        }
    }
}
