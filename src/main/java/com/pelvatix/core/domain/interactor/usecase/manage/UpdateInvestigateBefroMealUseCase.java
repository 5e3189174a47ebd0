/*
 * Sends an update for an investigation record to the cloud repository and passes each reply
 * through Precondition.checkSuccess. Callers chain Params.Builder setters, which gather every
 * field into one JSON object. build() then serializes that object into a single "reqModel" string
 * entry. buildUseCaseObservable hands the resulting map to updateInvestigateBefroMeal.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInvestigateBefroMealUseCase extends DingduoduoUseCase<CommonModel, UpdateInvestigateBefroMealUseCase.Params> {

    public UpdateInvestigateBefroMealUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        // Java lets the enclosing class read the private mParamsMap of its nested Params. The
        // repository therefore receives exactly the map produced by build(): one "reqModel" key.
        return mRepositoryFactory.getCloudRepository().updateInvestigateBefroMeal(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            /**
             * The setters write here, not into params, so every field travels inside the reqModel
             * JSON. Numbers stay JSON numbers: orderID(42) gives "orderID":42, not "orderID":"42".
             */
            private JSONObject childObjParams = new JSONObject();

            public Builder orderID(long orderID) throws JSONException {
                this.childObjParams.put("orderID", orderID);
                return this;
            }

            public Builder investigateType(int investigateType) throws JSONException {
                this.childObjParams.put("investigateType", investigateType);
                return this;
            }

            public Builder investigation(String investigation) throws JSONException {
                this.childObjParams.put("investigation", investigation);
                return this;
            }

            public Builder imgUrls(List<String> imgUrls) throws JSONException {
                JSONArray array = new JSONArray();
                // A null list throws NullPointerException in this loop. An empty list still stores
                // an empty array, so "imgUrls":[] is sent.
                for (String imgUrl : imgUrls) {
                    array.put(imgUrl);
                }
                this.childObjParams.put("imgUrls", array);
                return this;
            }

            public Builder leadersOpinions(String leadersOpinions) throws JSONException {
                this.childObjParams.put("leadersOpinions", leadersOpinions);
                return this;
            }

            public Params build() {
                // The JSON is turned into a string at this moment, so setters called after build()
                // are not included. Params keeps this same map without copying it, so a second
                // build() on one builder replaces the reqModel seen by the first Params.
                this.params.put("reqModel", this.childObjParams.toString());
                return new Params(this.params);
            }
        }
    }
}
