/*
 * Calls the cloud repository's getFront with an empty parameter map and emits the FrontModel reply
 * after Precondition.checkSuccess alone.
 */
package com.pelvatix.core.domain.interactor.usecase.base;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.FrontModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明：送餐项用例
 */
public class FrontUseCase extends DingduoduoUseCase<FrontModel, FrontUseCase.Params> {

    public FrontUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // No message or data-not-null check follows; an exception from checkSuccess ends the
        // stream with onError.
        return mRepositoryFactory.getCloudRepository().getFront(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        /**
         * The constructor is private, so Builder is the only way to create Params. Builder has no
         * setters, so the map is always empty.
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
                return new Params(params);
            }
        }
    }
}
