/*
 * Asks the cloud repository's feastorderlog call for data keyed by an int id and returns the
 * response after checkSuccess, checkMessageSuccess and checkDataNotNull run in turn.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.FeasOrderLogWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class FeastorderlogUseCase
        extends DingduoduoUseCase<FeasOrderLogWrapModel, FeastorderlogUseCase.Params> {


    public FeastorderlogUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * Same map object the Builder filled; build makes no copy.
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
             * No range check is made: id(-5) stores "-5" and id(0) stores "0"; without a call, the
             * map has no "id" key.
             */
            public Builder id(int id) {
                params.put("id", String.valueOf(id));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // A throwing check ends the stream with that error through RxJava's map.
        return mRepositoryFactory
                .getCloudRepository()
                .feastorderlog(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }
}
