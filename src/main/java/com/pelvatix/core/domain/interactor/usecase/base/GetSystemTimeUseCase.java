/*
 * Calls the cloud repository's getSystemTime with an empty parameter map and emits a
 * SystemTimeModel. The reply passes three Precondition checks chained in sequence, and any
 * exception among them reaches subscribers as onError.
 */
package com.pelvatix.core.domain.interactor.usecase.base;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.SystemTimeModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetSystemTimeUseCase extends DingduoduoUseCase<SystemTimeModel, GetSystemTimeUseCase.Params> {

    public GetSystemTimeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each check receives the previous stage's result, so they run in exactly this order.
        return mRepositoryFactory.getCloudRepository().getSystemTime(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        /**
         * The constructor is public, so callers may pass their own map. Builder, by contrast, has
         * no setters and always yields an empty map.
         */
        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                params = new HashMap<String, String>();
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
