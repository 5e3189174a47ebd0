/*
 * Requests StoreUserServiceListModel data through getStoreUserServiceList with no request entries,
 * since the Builder offers no setters. The response goes through checkSuccess, then
 * checkMessageSuccess, then checkDataNotNull before any subscriber sees it.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.StoreUserServiceListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetStoreUserServiceListUseCase extends DingduoduoUseCase<StoreUserServiceListModel,GetStoreUserServiceListUseCase.Params> {
    public GetStoreUserServiceListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getStoreUserServiceList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class  Params{
        private Map<String ,String > mParamsMap;

        public Params(Map<String , String > paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String,String> params = new HashMap<>();

            /**
             * Always wraps an empty HashMap.
             */
            public Params build(){
                return new Params(params);
            }
        }
    }

}
