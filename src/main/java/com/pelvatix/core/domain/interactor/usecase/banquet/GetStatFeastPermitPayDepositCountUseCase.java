/*
 * Calls the cloud repository's getStatFeastPermitPayDepositCount with a string map and returns a
 * typed StatFeastPermitPayDepositCountModel stream after checkSuccess only.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.StatFeastPermitPayDepositCountModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetStatFeastPermitPayDepositCountUseCase
        extends DingduoduoUseCase<StatFeastPermitPayDepositCountModel, GetStatFeastPermitPayDepositCountUseCase.Params> {

    public GetStatFeastPermitPayDepositCountUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * The Builder's map, kept by reference; build makes no copy.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        /**
         * Offers no setters, so the request always goes out with an empty map.
         */
        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable<StatFeastPermitPayDepositCountModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getStatFeastPermitPayDepositCount(params.mParamsMap).map(Precondition::checkSuccess);
    }
}
