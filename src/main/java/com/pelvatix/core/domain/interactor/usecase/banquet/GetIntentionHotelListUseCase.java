/*
 * Calls the cloud repository's getIntentionHotelList with an Integer-valued map and returns a
 * typed IntentionHotelListModel stream after checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.IntentionHotelListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetIntentionHotelListUseCase
        extends DingduoduoUseCase<IntentionHotelListModel, GetIntentionHotelListUseCase.Params> {

    public GetIntentionHotelListUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * Shared with the Builder by reference; build makes no copy.
         */
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        /**
         * Has no setters, so the map is always empty and the request carries no fields.
         */
        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable<IntentionHotelListModel> buildUseCaseObservable(Params params) {
        // Only checkSuccess runs; a throw from it ends the stream with that error through RxJava's
        // map.
        return mRepositoryFactory.getCloudRepository()
                .getIntentionHotelList(params.mParamsMap).map(Precondition::checkSuccess);
    }
}
