/*
 * Loads a member's dish preferences from the cloud repository. A Params.Builder collects
 * customerMobile and topN into a string map, and build wraps it in Params. buildUseCaseObservable
 * sends that map to getMemberDishPreference and passes the response through checkSuccess,
 * checkMessageSuccess and checkDataNotNull in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.order;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.DishesLikeModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetMemberDishPreferenceUseCase extends DingduoduoUseCase<DishesLikeModel, GetMemberDishPreferenceUseCase.Params> {


    public GetMemberDishPreferenceUseCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getMemberDishPreference(params.mParamsMap).map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder customerMobile(String customerMobile) {
                params.put("customerMobile", customerMobile);
                return this;
            }

            public Builder topN(int topN) {
                // The count is sent as text, so topN(5) stores "5". No range is checked, so
                // topN(-1) sends "-1".
                params.put("topN", String.valueOf(topN));
                return this;
            }

            public Params build() {
                // Keys that are never set are simply absent from the map. Params holds the
                // builder's map itself, not a copy.
                return new Params(params);
            }
        }
    }
}
