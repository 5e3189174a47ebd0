/*
 * Sends a reply for one record to the cloud repository through reply, identified only by a numeric
 * id. The Builder stores the id as a decimal string, and build() wraps that same map in Params.
 * Three Precondition map steps check the response, and any step that throws ends the stream with
 * onError.
 */
package com.pelvatix.core.domain.interactor.usecase.edoorid;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.edoorid.ReplyWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :饿到app回复接口
 */

public class ReplyUseCase extends DingduoduoUseCase<ReplyWrapModel, ReplyUseCase.Params> {

    public ReplyUseCase(Context cxt) {
        super(cxt);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .reply(params.mParamsMap)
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
             * The long is written in full as text, so large IDs keep their precision. For example,
             * id(1234567890123L) stores "1234567890123". Without a call, no id key is sent.
             */
            public Builder id(long id) {
                params.put("id", String.valueOf(id));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
