/*
 * Calls the cloud repository's isHaveAProductPackage with the Params map. The builder sets no
 * keys, so an empty map is sent. The response goes through checkSuccess and then checkDataNotNull.
 */
package com.pelvatix.core.domain.interactor.usecase.order;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.IsHaveAProductPackageModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class IsHaveAProductPackageUseCase extends DingduoduoUseCase<IsHaveAProductPackageModel, IsHaveAProductPackageUseCase.Params> {


    public IsHaveAProductPackageUseCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Unlike most use cases here, checkMessageSuccess is skipped; only the success check and
        // the non-null data check run, in that order.
        return mRepositoryFactory.getCloudRepository().isHaveAProductPackage(params.mParamsMap).map(Precondition::checkSuccess).map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Params build() {
                // Params keeps this map itself, and the builder offers no setters to fill it.
                return new Params(params);
            }
        }
    }
}
