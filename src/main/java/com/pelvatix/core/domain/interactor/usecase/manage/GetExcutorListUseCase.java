/*
 * Fetches the executor list for a department. The Builder puts departmentID as an Integer entry in
 * a HashMap, and Params wraps that map. buildUseCaseObservable passes it to getExecutorList and
 * maps the result through checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.ExcutorListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetExcutorListUseCase extends DingduoduoUseCase<ExcutorListModel,GetExcutorListUseCase.Params>{

    public GetExcutorListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ExcutorListModel> buildUseCaseObservable(Params params) {
        // Only checkSuccess is applied, so no message or data-null check runs on this response.
        return mRepositoryFactory.getCloudRepository().getExecutorList(params.mParamsMap)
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
             * Any int is stored without validation, and a repeated call keeps the last value.
             * Without this call the request map is empty.
             */
            public Builder departmentID(int departmentID){
                params.put("departmentID",departmentID);
                return this;
            }
            public Params build(){
                return new Params(params);
            }
        }
    }
}
