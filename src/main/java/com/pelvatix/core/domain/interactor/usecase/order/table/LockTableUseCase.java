/*
 * Sends a lock request for one table at a meal date and meal time type through lockTable,
 * expecting a ModifyOrderStatusModel. The Builder puts mealDate, mealTimeTypeID, tableID and
 * tableName into one JSON object. build() stores that object's text under reqModel, the only entry
 * in the map. The response is then checked by checkSuccess, checkMessageSuccess and
 * checkDataNotNull in order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LockTableUseCase extends DingduoduoUseCase<ModifyOrderStatusModel,LockTableUseCase.Params>{

    public LockTableUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .lockTable(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class  Params{
        private Map<String ,String > mParamsMap;

        public Params(Map<String ,String > paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String,String> params = new HashMap<>();
            /**
             * Keys left unset are absent from the JSON, and a null tableName removes the key
             * rather than sending null. Repeating a setter keeps only the last value.
             */
            private JSONObject childParams = new JSONObject();

            public Builder mealDate(int mealDate) throws JSONException {
                childParams.put("mealDate",mealDate);
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
                childParams.put("mealTimeTypeID",mealTimeTypeID);
                return this;
            }

            public Builder tableID(int tableID) throws JSONException {
                childParams.put("tableID",tableID);
                return this;
            }

            public Builder tableName(String tableName) throws JSONException {
                childParams.put("tableName",tableName);
                return this;
            }


            /**
             * The JSON is serialized at this call, so it reflects only the setters already called.
             * A second build() rewrites reqModel in the shared map, which earlier Params also use.
             */
            public Params build(){
                params.put("reqModel",childParams.toString());
                return new Params(params);
            }
        }
    }
}
