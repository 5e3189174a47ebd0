/*
 * Loads the manage customer day report for one stat date. The Builder stores statDate as an
 * Integer entry in a HashMap, and build() wraps that map in Params. buildUseCaseObservable passes
 * it to getManagerCustomerDayReport and maps the result through checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.ManageCustomerDayReportModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetManageCustomerDayReportUseCase extends DingduoduoUseCase<ManageCustomerDayReportModel,GetManageCustomerDayReportUseCase.Params> {
    public GetManageCustomerDayReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ManageCustomerDayReportModel> buildUseCaseObservable(Params params) {
        // This chain has only the success check, so subscribers receive checkSuccess's return
        // value.
        return mRepositoryFactory.getCloudRepository().getManagerCustomerDayReport(params.mParamsMap)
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
             * The int is stored as given, with no range check, and a second call replaces the
             * first. If omitted, statDate is absent from the request.
             */
            public Builder statDate(int statDate){
                params.put("statDate",statDate);
                return this;
            }
           /**
            * Params shares the builder's map rather than copying it.
            */
           public Params build(){
                return new Params(params);
           }
        }
    }

}
