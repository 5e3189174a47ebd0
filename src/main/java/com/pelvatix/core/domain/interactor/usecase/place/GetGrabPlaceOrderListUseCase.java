/*
 * Fetches the grab-place order list for a single placeOrderDate. The date goes as an Integer to
 * getGrabPlaceOrderList, and the response then passes through checkSuccess, checkMessageSuccess
 * and checkDataNotNull in that order. A throw in any check ends the stream with an error.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.GrabPlaceOrderListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetGrabPlaceOrderListUseCase extends DingduoduoUseCase<GrabPlaceOrderListModel, GetGrabPlaceOrderListUseCase.Params> {
    public GetGrabPlaceOrderListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getGrabPlaceOrderList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params{
        /**
         * The map is held by reference from the Builder, so later Builder calls still change it.
         */
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String, Integer> params;

            public Builder(){
                params = new HashMap<>();
            }

            /**
             * The int is stored as given, with no range or format check. A second call overwrites
             * the first, and leaving it unset sends an empty map.
             */
            public Builder placeOrderDate(int placeOrderDate){
                params.put("placeOrderDate", placeOrderDate);
                return this;
            }

            public Params build(){
                return new Params(params);
            }
        }
    }
}
