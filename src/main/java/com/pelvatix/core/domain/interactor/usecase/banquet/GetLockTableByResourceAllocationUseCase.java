/*
 * Assembles a request from two int fields and a list of TableParams, sends it to the cloud
 * repository's getLockTableByResourceAllocation call and returns the response after three
 * Precondition checks. Gson turns the list into JSON objects, which are gathered in a JSONArray
 * and stored as one string under "reqModule", so every map value stays a String.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.google.gson.Gson;
import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.IsTableExitsResourceModel;
import com.pelvatix.data.model.banquet.TableParams;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLockTableByResourceAllocationUseCase
        extends DingduoduoUseCase<IsTableExitsResourceModel, GetLockTableByResourceAllocationUseCase.Params> {

    public GetLockTableByResourceAllocationUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, String> params;
            /**
             * Lives for the whole Builder, so each reqModule call appends to what earlier calls
             * added rather than starting over.
             */
            private JSONArray childParams;
            private Gson gson;

            public Builder() {
                params = new HashMap<>();
                childParams = new JSONArray();
                gson = new Gson();
            }

            public Builder flag(int flag) {
                params.put("flag", String.valueOf(flag));
                return this;
            }

            public Builder feastOrderID(int feastOrderID) {
                params.put("feastOrderID", String.valueOf(feastOrderID));
                return this;
            }

            /**
             * Each element goes from Gson's JSON text to a JSONObject; an element whose text fails
             * to parse is printed and left out. For two items the value is "[{...},{...}]", an
             * empty list gives "[]", and a null list throws NullPointerException at size().
             */
            public Builder reqModule(List<TableParams> tableParamsList) {
                for (int i = 0; i < tableParamsList.size(); i++) {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(gson.toJson(tableParamsList.get(i)));
                        childParams.put(jsonObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                params.put("reqModule", childParams.toString());
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getLockTableByResourceAllocation(params.mParamsMap).map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }
}
