/*
 * Fetches a pay code for a request ID from the cloud repository and passes the reply through
 * checkSuccess. The builder's only field is "requestID", and the built Params keeps the builder's
 * own map.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.PayCodeModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取支付码
 */

public class PayCodeUseCase extends DingduoduoUseCase<PayCodeModel, PayCodeUseCase.Params> {
    public PayCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<PayCodeModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getPayCode(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder requestID(String requestID) {
                params.put("requestID", requestID);
                return this;
            }

            /**
             * Without a requestID call the request map is empty, and nothing here checks for that.
             */
            public Params build() {
                return new Params(params);
            }
        }

    }
}
