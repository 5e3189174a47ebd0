/*
 * Requests personal message data from the cloud repository. A Params object wraps a string map
 * that is passed unchanged to getPersonalMsg, and the resulting Observable is run through two
 * Precondition checks in turn.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.PersonalMsgModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetPersonalMsgUseCase extends DingduoduoUseCase<PersonalMsgModel, GetPersonalMsgUseCase.Params>{

    public GetPersonalMsgUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each map step receives the value returned by the step before it, so checkDataNotNull
        // sees whatever checkSuccess returned.
        return mRepositoryFactory.getCloudRepository()
                .getPersonalMsg(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * This builder has no setters, so build yields a Params over an empty map.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
