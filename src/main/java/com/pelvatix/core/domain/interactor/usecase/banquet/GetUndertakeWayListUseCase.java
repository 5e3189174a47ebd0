/*
 * Sends an integer flag to the cloud repository's getUndertakeWayList call and returns a typed
 * UndertakeWayListModel stream after checkSuccess only.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.UndertakeWayListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetUndertakeWayListUseCase
        extends DingduoduoUseCase<UndertakeWayListModel, GetUndertakeWayListUseCase.Params> {

    public GetUndertakeWayListUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * Integer-valued map shared with the Builder; build does not copy it.
         */
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Boxes the int unchanged, so flag(2) stores 2; a second call overwrites the first,
             * and with no call the key is left out.
             */
            public Builder flag(int flag) {
                params.put("flag", flag);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable<UndertakeWayListModel> buildUseCaseObservable(Params params) {
        // If checkSuccess throws, RxJava's map ends the stream with that error.
        return mRepositoryFactory.getCloudRepository()
                .getUndertakeWayList(params.mParamsMap).map(Precondition::checkSuccess);
    }
}
