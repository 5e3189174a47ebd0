/*
 * Sends a cancel-order request of string fields to the cloud repository and returns the response
 * after three Precondition checks; callers fill Params.Builder, call build, and pass the Params to
 * buildUseCaseObservable.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.ApplyCancelOrderModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ApplyCancelOrderUseCase
        extends DingduoduoUseCase<ApplyCancelOrderModel, ApplyCancelOrderUseCase.Params> {

    public ApplyCancelOrderUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * Shared with the Builder, not copied, so later setter calls on that Builder change this
         * map.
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
             * A repeated setter keeps only its last value; an unset field leaves its key out of
             * the map.
             */
            public Builder auditRemark(String auditRemark) {
                params.put("auditRemark", auditRemark);
                return this;
            }

            public Builder cancelOrderType(String cancelOrderType) {
                params.put("cancelOrderType", cancelOrderType);
                return this;
            }

            public Builder id(String id) {
                params.put("id", id);
                return this;
            }


            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .applyCancelOrder(params.mParamsMap).map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }
}
