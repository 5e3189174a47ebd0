/*
 * Fetches group business counts by passing the Params map to getGroupBusinessNumber and mapping
 * the result only through checkSuccess. The Builder has no setters, so Params built through it
 * always send an empty map. If checkSuccess throws, subscribers receive an error.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.GroupBusinessNumberModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetGroupBusinessNumberUseCase extends DingduoduoUseCase<GroupBusinessNumberModel, GetGroupBusinessNumberUseCase.Params> {

    public GetGroupBusinessNumberUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<GroupBusinessNumberModel> buildUseCaseObservable(Params params) {
        // The response goes through no message or null-data check, so an item that passes
        // checkSuccess is emitted unchanged.
        return mRepositoryFactory.getCloudRepository()
                .getGroupBusinessNumber(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params{

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String, String> params;

            public Builder(){
                params = new HashMap<>();
            }

            /**
             * Always wraps an empty map. Entries can only be supplied by calling the public Params
             * constructor directly.
             */
            public Params build(){
                return new Params(params);
            }
        }
    }
}
