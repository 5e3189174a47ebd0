/*
 * Loads the customer-control return list for a stat date and shop user. The Builder stores both as
 * Integer entries in a HashMap, and Params wraps that map. buildUseCaseObservable sends it to
 * getCustomerControlReturnList and maps the result through checkSuccess only.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.CustomerControlReturnListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCustomerControlReturnListUseCase extends DingduoduoUseCase<CustomerControlReturnListModel, GetCustomerControlReturnListUseCase.Params> {
    public GetCustomerControlReturnListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CustomerControlReturnListModel> buildUseCaseObservable(Params params) {
        // No message or data-null check follows, so subscribers receive exactly what checkSuccess
        // returns.
        return mRepositoryFactory.getCloudRepository().getCustomerControlReturnList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }


    public static final class Params{
        private Map<String,Integer> mParamsMap;
        public Params(Map<String,Integer> paramsMap){
            mParamsMap = paramsMap;
        }
        public static class Builder{
            private Map<String,Integer> params;
            public Builder(){
                params = new HashMap<>();
            }
            /**
             * The int is boxed into the map unchanged, so 0 or negative values are sent as they
             * are. A second call overwrites the first.
             */
            public Builder statDate(int statDate){
                params.put("statDate",statDate);
                return this;
            }
            public Builder shopUserID(int shopUserID){
                params.put("shopUserID",shopUserID);
                return this;
            }
            /**
             * The built Params shares this builder's map, so calling a setter after build() also
             * changes that Params.
             */
            public Params build(){
                return new Params(params);
            }
        }
    }
}
