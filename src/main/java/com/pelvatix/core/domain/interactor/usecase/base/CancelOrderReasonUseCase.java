/*
 * Requests the cloud repository's getCancelOrderReason data with a fixed typeCode and emits a
 * CancelOrderReasonModel. Only Precondition.checkSuccess is applied to the reply, and an exception
 * from it ends the stream with onError.
 */
package com.pelvatix.core.domain.interactor.usecase.base;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CancelOrderReasonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderReasonUseCase extends DingduoduoUseCase<CancelOrderReasonModel, CancelOrderReasonUseCase.Params> {

    public CancelOrderReasonUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CancelOrderReasonModel> buildUseCaseObservable(Params params) {
        // Unlike most use cases here, no checkMessageSuccess or checkDataNotNull stage follows.
        return mRepositoryFactory.getCloudRepository().getCancelOrderReason(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }


    public static final class Params {
        private Map<String, String> mParamsMap;

        /**
         * The constructor is private, so Params can be created only through Builder, and every
         * Params therefore carries typeCode.
         */
        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                params = new HashMap<String, String>();
            }

            public Params build() {
                // The key is written in build(), so every Params produced here sends typeCode
                // "cancelOrder". The Builder offers no setters.
                params.put("typeCode", "cancelOrder");
                return new Params(params);
            }
        }
    }
}
