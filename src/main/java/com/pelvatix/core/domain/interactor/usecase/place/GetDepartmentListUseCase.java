/*
 * Fetches the department list. The Params map is passed straight to getDepartmentList, and the
 * result is mapped only through checkSuccess. Because the Builder has no setters, a Params from it
 * always holds an empty map.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.DepartmentListResMode;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetDepartmentListUseCase extends DingduoduoUseCase<DepartmentListResMode, GetDepartmentListUseCase.Params> {

    public GetDepartmentListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<DepartmentListResMode> buildUseCaseObservable(Params params) {
        // If checkSuccess throws, subscribers receive an error; otherwise the response is emitted
        // unchanged.
        return mRepositoryFactory.getCloudRepository()
                .getDepartmentList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params{

        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String, Integer> params;

            public Builder(){
                params = new HashMap<>();
            }

            /**
             * Returns Params over an empty map. A filled map can only come through the public
             * constructor.
             */
            public Params build(){
                return new Params(params);
            }
        }
    }
}
