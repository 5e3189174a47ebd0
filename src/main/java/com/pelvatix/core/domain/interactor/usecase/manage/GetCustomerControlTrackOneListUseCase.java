/*
 * Loads the first customer-control track list for a stat date and shop user. Both values travel as
 * Integer entries in one flat map. The cloud repository's result is passed through checkSuccess
 * alone before it reaches subscribers.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.CustomerControlTrackOneListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCustomerControlTrackOneListUseCase extends DingduoduoUseCase<CustomerControlTrackOneListModel, GetCustomerControlTrackOneListUseCase.Params> {
    public GetCustomerControlTrackOneListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CustomerControlTrackOneListModel> buildUseCaseObservable(Params params) {
        // Only one check sits in this chain, so checkMessageSuccess and checkDataNotNull never run
        // for this request.
        return mRepositoryFactory.getCloudRepository().getCustomerControlTrackOneList(params.mParamsMap)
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
             * Any int is accepted without validation, and HashMap.put replaces an earlier
             * statDate. Omitting the call leaves the key out of the request entirely.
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
             * Params holds the same map object the builder filled, not a snapshot, so later
             * builder calls still reach it.
             */
            public Params build(){
                return new Params(params);
            }
        }
    }
}
