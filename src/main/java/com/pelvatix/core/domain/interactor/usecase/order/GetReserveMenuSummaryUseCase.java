/*
 * Requests a reservation menu summary for a meal period from the cloud repository. The builder's
 * setters write into a nested JSONObject rather than the flat map. build serializes that object
 * into a single "reqModel" string entry, and buildUseCaseObservable sends the resulting map to
 * getReserveMenuSummary and checks each response with checkSuccess only.
 */
package com.pelvatix.core.domain.interactor.usecase.order;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.ReserveMenuSummaryModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetReserveMenuSummaryUseCase extends DingduoduoUseCase<ReserveMenuSummaryModel, GetReserveMenuSummaryUseCase.Params> {


    public GetReserveMenuSummaryUseCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<ReserveMenuSummaryModel> buildUseCaseObservable(Params params) {

        return mRepositoryFactory.getCloudRepository().getReserveMenuSummary(params.mParamsMap).map(Precondition::checkSuccess);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;

            /**
             * Holds the period fields until build turns them into one JSON string; none of them
             * reach params before that.
             */
            private JSONObject childParams;

            public Builder() {
                params = new HashMap<>();
                childParams = new JSONObject();
            }

            public Builder startMealDate(String startMealDate) throws JSONException {
                // The JSONException on these setters comes from the declared signature of
                // JSONObject.put. Calling the same setter again replaces the earlier value.
                childParams.put("startMealDate", startMealDate);
                return this;
            }

            public Builder startMealTime(int startMealTime) throws JSONException {
                childParams.put("startMealTime", startMealTime);
                return this;
            }

            public Builder endMealDate(String endMealDate) throws JSONException {
                childParams.put("endMealDate", endMealDate);
                return this;
            }

            public Builder endMealTime(int endMealTime) throws JSONException {
                childParams.put("endMealTime", endMealTime);
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
                childParams.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            public Params build() {
                // The JSON is serialized at this moment, so setters called afterwards do not
                // change reqModel unless build runs again. A second build rewrites the entry in
                // the map that the earlier Params also shares. For example, startMealTime(1100)
                // plus mealTimeTypeID(2) give a reqModel string holding a JSON object with
                // startMealTime 1100 and mealTimeTypeID 2.
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }
        }
    }
}
