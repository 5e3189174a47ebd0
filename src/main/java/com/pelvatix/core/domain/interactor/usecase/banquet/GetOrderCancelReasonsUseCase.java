/*
 * Sends an isActive value to the cloud repository's getOrderCancelReasons call and returns the
 * response after checkSuccess, checkMessageSuccess and checkDataNotNull run in turn.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.BanquetCancelReasonWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetOrderCancelReasonsUseCase
        extends DingduoduoUseCase<BanquetCancelReasonWrapModel, GetOrderCancelReasonsUseCase.Params> {

    public GetOrderCancelReasonsUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * The Builder's own map, passed by reference; setter calls after build still change it.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Any int is accepted and stored as its decimal string, so isActive(1) gives "1"; if
             * never called the request has no isActive key.
             */
            public Builder isActive(int isActive) {
                params.put("isActive", String.valueOf(isActive));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // A check that throws ends the stream with that error via RxJava's map.
        return mRepositoryFactory.getCloudRepository()
                .getOrderCancelReasons(params.mParamsMap).map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }
}
