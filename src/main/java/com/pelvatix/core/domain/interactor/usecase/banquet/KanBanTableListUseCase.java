/*
 * Fetches table-board data for one area and meal slot from the cloud repository. Builder setters
 * collect values into a JSONObject, and build() turns that object into a single "reqModel" entry
 * of a string map, which Params carries into buildUseCaseObservable. The reply then runs through
 * three Precondition checks in order, each receiving the previous step's return value.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.TableBoardWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KanBanTableListUseCase extends DingduoduoUseCase<TableBoardWrapModel, KanBanTableListUseCase.Params> {

    public KanBanTableListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .kanBanTableList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            private Map<String, String> params = new HashMap<>();
            /**
             * The fields are gathered here rather than in params, so the request holds one JSON
             * text under "reqModel" instead of separate form entries.
             */
            private JSONObject childParams = new JSONObject();

            public Builder areaID(int areaID) throws JSONException {
                childParams.put("areaID", areaID);
                return this;
            }

            public Builder mealDate(int mealDate) throws JSONException {
                childParams.put("mealDate", mealDate);
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
                childParams.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            public Builder() {
            }

            public Params build() {
                // The JSON is written at build time, so only setters called before build() are
                // included. For example, areaID(5) then mealTimeTypeID(2) gives a reqModel such as
                // {"areaID":5,"mealTimeTypeID":2}. Calling a setter twice keeps only the last
                // value.
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }

        }
    }
}
