/*
 * Fetches the list of banquet places. The Builder has no setters, so Params made through it always
 * carry an empty map. A map passed straight to the public Params constructor is forwarded
 * unchanged. The response passes through checkSuccess, checkMessageSuccess and checkDataNotNull in
 * that order.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetPlaceListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetBanquetPlaceListUseCase extends DingduoduoUseCase<BanquetPlaceListModel, GetBanquetPlaceListUseCase.Params> {

    public GetBanquetPlaceListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // A throw from any of the three checks ends the stream with an error and emits nothing.
        return mRepositoryFactory.getCloudRepository()
                .getBanquetPlaceList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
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
             * Always yields an empty map, because nothing in Builder adds entries.
             */
            public Params build(){
                return new Params(params);
            }
        }
    }
}
