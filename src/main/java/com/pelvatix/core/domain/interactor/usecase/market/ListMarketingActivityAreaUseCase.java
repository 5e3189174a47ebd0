/*
 * Lists marketing activity areas from the cloud repository. The reply goes through the success,
 * message and data-not-null checks in order.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.market.ActivityDetailWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ListMarketingActivityAreaUseCase extends DingduoduoUseCase<ActivityDetailWrapModel, ListMarketingActivityAreaUseCase.Params> {
    public ListMarketingActivityAreaUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The map passed here comes from build(), which is the only way to create it.
        return mRepositoryFactory.getCloudRepository().listMarketingActivityArea(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * The builder has no setters, so this map is always empty when build() wraps it. The
             * request therefore carries no parameters from here.
             */
            private Map<String, String> params = new HashMap<>();


            public Params build() {
                return new Params(this.params);
            }
        }
    }
}
