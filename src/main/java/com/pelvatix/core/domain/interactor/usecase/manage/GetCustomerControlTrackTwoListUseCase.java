/*
 * Loads the second customer-control track list for a stat date and shop user. Both values are put
 * as Integer entries in one map sent to getCustomerControlTrackTwoList. The response goes through
 * checkSuccess only before reaching subscribers.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.CustomerControlTrackTwoListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCustomerControlTrackTwoListUseCase extends DingduoduoUseCase<CustomerControlTrackTwoListModel, GetCustomerControlTrackTwoListUseCase.Params> {
    public GetCustomerControlTrackTwoListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CustomerControlTrackTwoListModel> buildUseCaseObservable(Params params) {
        // Unlike the anniversary and channel use cases, this chain runs one check, not three.
        return mRepositoryFactory.getCloudRepository().getCustomerControlTrackTwoList(params.mParamsMap)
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
             * No validation is done: zero and negative ints are stored as given, and a repeated
             * call keeps only the last value.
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
             * Params keeps a reference to the builder's map. Setters called after this still
             * change what the returned Params will send.
             */
            public Params build(){
                return new Params(params);
            }
        }
    }
}
