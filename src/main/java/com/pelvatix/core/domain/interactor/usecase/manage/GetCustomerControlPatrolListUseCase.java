/*
 * Fetches the customer-control patrol list. The four filter values go into a nested JSONObject,
 * and build() turns it into one string under reqModel, which is the only map entry sent to the
 * cloud repository. The response then passes through checkSuccess. Setters may be called in any
 * order, but they must all come before build(), because the JSON text is fixed at that point.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.CustomerControlPatrolListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCustomerControlPatrolListUseCase extends DingduoduoUseCase<CustomerControlPatrolListModel,GetCustomerControlPatrolListUseCase.Params> {

    public GetCustomerControlPatrolListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CustomerControlPatrolListModel> buildUseCaseObservable(Params params) {
        return  mRepositoryFactory.getCloudRepository().getCustomerControlPatrolList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params{
        private Map<String,String> mParamsMap;
        public Params(Map<String,String> paramsMap){
            mParamsMap = paramsMap;
        }
        public static class Builder{
            private Map<String,String> params;
            private JSONObject childObjParams;

            public Builder(){
                params = new HashMap<>();
                childObjParams = new JSONObject();
            }
            /**
             * Every setter here can throw the checked JSONException declared by JSONObject.put, so
             * callers must handle it. Setting the same field twice keeps only the last value.
             */
            public Builder mealDate(int mealDate) throws JSONException {
                childObjParams.put("mealDate",mealDate);
                return this;
            }
            public Builder userSeviceID(int userSeviceID) throws JSONException {
                childObjParams.put("userSeviceID",userSeviceID);
                return this;
            }
            public Builder orderFollowUser(int orderFollowUser) throws JSONException {
                childObjParams.put("orderFollowUser",orderFollowUser);
                return this;
            }
            public Builder orderReceiveUser(int orderReceiveUser) throws JSONException {
                childObjParams.put("orderReceiveUser",orderReceiveUser);
                return this;
            }
            public Params build(){
                // Example: mealDate(3) and orderFollowUser(7) give reqModel as an object text
                // holding "mealDate":3 and "orderFollowUser":7. Fields that were never set are
                // left out of the object, not sent as zero. Calling build() again rewrites
                // reqModel in the same map.
                params.put("reqModel",childObjParams.toString());
                return new Params(params);
            }
        }
    }
}
