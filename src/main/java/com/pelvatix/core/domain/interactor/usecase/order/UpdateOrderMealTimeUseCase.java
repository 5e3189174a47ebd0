/*
 * Updates an order's meal date and time through the cloud repository's updateOrderMealTime call.
 * The builder splits its fields two ways: order and meal fields go into a nested JSONObject, while
 * clientID and requestID go straight into the flat map. build serializes the nested object under
 * "reqModel". buildUseCaseObservable sends the map and runs the response through checkSuccess,
 * checkMessageSuccess and checkDataNotNull in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.order;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.UpdateOrderMealTimeModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateOrderMealTimeUseCase extends DingduoduoUseCase<UpdateOrderMealTimeModel, UpdateOrderMealTimeUseCase.Params> {


    public UpdateOrderMealTimeUseCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().updateOrderMealTime(params.mParamsMap).map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;

            /**
             * Gathers the current and new meal values plus orderID; they reach the request only as
             * the reqModel string.
             */
            private JSONObject paramsChild;

            public Builder() {
                params = new HashMap<>();
                paramsChild = new JSONObject();
            }


            /**
             * Every nested setter here takes a String, so IDs are sent as JSON strings. For
             * example, orderID("15") serializes as "15" in quotes, not as a number.
             */
            public Builder currentMealDate(String currentMealDate) throws JSONException {

                paramsChild.put("currentMealDate", currentMealDate);
                return this;
            }

            public Builder currentMealTimeTypeID(String currentMealTimeTypeID) throws JSONException {
                paramsChild.put("currentMealTimeTypeID", currentMealTimeTypeID);
                return this;
            }

            public Builder mealDate(String mealDate) throws JSONException {
                paramsChild.put("mealDate", mealDate);
                return this;
            }

            public Builder mealTime(String mealTime) throws JSONException {
                paramsChild.put("mealTime", mealTime);

                return this;
            }

            public Builder mealTimeTypeID(String mealTimeTypeID) throws JSONException {
                paramsChild.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            public Builder orderID(String orderID) throws JSONException {
                paramsChild.put("orderID", orderID);
                return this;
            }

            public Builder clientID(String clientID) throws JSONException {
                // This value goes to the flat map, not paramsChild, so it is sent beside reqModel.
                // The throws clause is declared, but HashMap.put does not throw it.
                params.put("clientID", clientID);
                return this;
            }

            public Builder requestID(String requestID) throws JSONException {
                params.put("requestID", requestID);
                return this;
            }

            public Params build() {
                // Runs last, so the nested values are captured as they are at this moment. Any
                // paramsChild setter called after build is left out unless build runs again.
                params.put("reqModel", paramsChild.toString());
                return new Params(params);
            }
        }
    }
}
