/*
 * Requests the after-meal visit SMS content from the cloud repository. The meal date and order ID
 * are packed into one JSON text stored under the key reqModel. A caller chains the Builder setters
 * and calls build() to get Params. buildUseCaseObservable then hands that map to
 * getAfterMealVisitSmsContent and returns its Observable with no further mapping.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.AfterMealVisitSmsContentModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAfterMealVisitSmsContentUseCase extends DingduoduoUseCase<AfterMealVisitSmsContentModel,GetAfterMealVisitSmsContentUseCase.Params> {
    public GetAfterMealVisitSmsContentUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<AfterMealVisitSmsContentModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getAfterMealVisitSmsContent(params.mParamsMap);
    }

    public static final class Params{
        private Map<String,String> mParamsMap;
        public Params(Map<String,String> paramsMap){
            // Params keeps the builder's own map rather than a copy, so later builder calls act on
            // the same map.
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
             * JSONObject.put declares the checked JSONException, so callers must catch or declare
             * it. Calling a setter again replaces that key's value.
             */
            public Builder mealDate(int mealDate) throws JSONException {
                childObjParams.put("mealDate",mealDate);
                return this;
            }

            public Builder orderID(long orderID) throws JSONException {
                childObjParams.put("orderID",orderID);
                return this;
            }


            public Params build(){
                // The JSON is turned into text at this moment, and HashMap.put replaces any
                // earlier reqModel. For example, mealDate(5).orderID(42) gives an object text
                // holding those two numbers.
                params.put("reqModel",childObjParams.toString());
                return new Params(params);
            }
        }
    }
}
