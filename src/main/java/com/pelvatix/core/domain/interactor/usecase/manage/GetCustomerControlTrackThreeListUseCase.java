/*
 * Loads the third customer-control track list for a stat date and shop user. The two values are
 * collected as Integer entries in a HashMap and handed unchanged to the cloud repository. The
 * response is mapped through checkSuccess and nothing else.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.CustomerControlTrackThreeListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCustomerControlTrackThreeListUseCase extends DingduoduoUseCase<CustomerControlTrackThreeListModel, GetCustomerControlTrackThreeListUseCase.Params> {
    public GetCustomerControlTrackThreeListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CustomerControlTrackThreeListModel> buildUseCaseObservable(Params params) {
        // The chain has a single check, so subscribers get checkSuccess's return value directly.
        return mRepositoryFactory.getCloudRepository().getCustomerControlTrackThreeList(params.mParamsMap)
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
             * The value is stored as given with no range check; calling the setter again replaces
             * it. If it is never called, statDate is absent from the request.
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
             * build() does not copy the map, so Params built twice from one Builder share the same
             * entries.
             */
            public Params build(){
                return new Params(params);
            }
        }
    }
}
