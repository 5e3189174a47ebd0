/*
 * Requests StoreReceptPersonListModel data through the cloud repository's getStoreReceptPersonList
 * and passes the response through checkSuccess, checkMessageSuccess and checkDataNotNull in that
 * order. The Builder has no setters, so a Params it builds always sends an empty map.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.StoreReceptPersonListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetStoreReceptPersonListUseCase extends DingduoduoUseCase<StoreReceptPersonListModel,GetStoreReceptPersonListUseCase.Params>{

    public GetStoreReceptPersonListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getStoreReceptPersonList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class Params{
        private Map<String,String > mParamsMap;

        public Params(Map<String, String > paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String,String> params = new HashMap<>();


            public Params build(){
                return new Params(params);
            }
        }
    }
}
