/*
 * Fetches the users of one department by sending departmentID to getDepartmentUserList. The
 * repository's Observable is returned as-is, with no Precondition steps. Whatever the repository
 * emits, including failed responses, reaches subscribers unchanged.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.DepartmentUserListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetDepartmentUserListUserCase extends DingduoduoUseCase<DepartmentUserListResModel, GetDepartmentUserListUserCase.Params> {
    public GetDepartmentUserListUserCase(Context context) {
        super(context);
    }

    @Override
    public Observable<DepartmentUserListResModel> buildUseCaseObservable(Params params) {
        // With no map steps, errors come only from the repository call itself.
        return mRepositoryFactory.getCloudRepository()
                .getDepartmentUserList(params.mParamsMap);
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
             * The ID is stored as an Integer under "departmentID". A second call replaces it, and
             * leaving it unset sends an empty map.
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
