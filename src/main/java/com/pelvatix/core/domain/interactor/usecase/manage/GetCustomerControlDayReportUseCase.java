/*
 * Loads a customer-control day report for a stat date and a shop user. Both values are put as
 * Integer entries into a flat map that goes straight to the cloud repository. Only checkSuccess is
 * applied to the response; checkMessageSuccess and checkDataNotNull are not in this chain.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.CustomerControlDayReportModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCustomerControlDayReportUseCase extends DingduoduoUseCase<CustomerControlDayReportModel, GetCustomerControlDayReportUseCase.Params> {
    public GetCustomerControlDayReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CustomerControlDayReportModel> buildUseCaseObservable(Params params) {
        // The single map step means whatever checkSuccess returns is what subscribers receive.
        return mRepositoryFactory.getCloudRepository().getCustomerControlDayReport(params.mParamsMap)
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
             * No range check is made: any int, including 0 or a negative value, is stored as
             * given. A repeated call replaces the earlier value.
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
             * Params wraps the builder's map itself. If a setter was never called, its key is
             * simply absent from the request.
             */
            public Params build(){
                return new Params(params);
            }
        }
    }
}
