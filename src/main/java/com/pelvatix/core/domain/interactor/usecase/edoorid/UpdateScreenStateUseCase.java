/*
 * Changes the state of one table's screen through the cloud repository's updateScreenState. The
 * Builder stores the state and table ID as decimal strings, and build() wraps that same map in
 * Params. Three Precondition map steps check the response, and any step that throws ends the
 * stream with onError.
 */
package com.pelvatix.core.domain.interactor.usecase.edoorid;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.edoorid.UpdateScreenStateWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Both values are optional at build time, so nothing stops a request from being sent without a
 * tableID or screenState.
 */
public class UpdateScreenStateUseCase extends DingduoduoUseCase<UpdateScreenStateWrapModel,
        UpdateScreenStateUseCase.Params> {

    public UpdateScreenStateUseCase(Context cxt) {
        super(cxt);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .updateScreenState(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            /**
             * No range check. For example, screenState(1).tableID(15) yields
             * {"screenState":"1","tableID":"15"}.
             */
            public Builder screenState(int screenState) {
                params.put("screenState", String.valueOf(screenState));
                return this;
            }

            public Builder tableID(int tableID) {
                params.put("tableID", String.valueOf(tableID));
                return this;
            }

            /**
             * Params shares this map without copying it. Setters called after build() also change
             * the built Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
