/*
 * Releases one table by sending its meal date, meal period, ID and name as a single JSON object
 * string under "reqModel". The setters fill the object in any order, and build() serializes it.
 * The reply must then pass three checks in sequence.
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

/**
 * 释放空台
 */

public class ReleaseTableUseCase extends DingduoduoUseCase<ModifyOrderStatusModel, ReleaseTableUseCase.Params> {

    public ReleaseTableUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The checks run in this order: checkSuccess, then checkMessageSuccess, then
        // checkDataNotNull. Each one receives the value returned by the check before it.
        return mRepositoryFactory.getCloudRepository().releaseTable(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            /**
             * Repeating a setter replaces its key. build() with no setters sends "{}".
             */
            private JSONObject childParams = new JSONObject();

            public Builder mealDate(int mealDate) throws JSONException {
                childParams.put("mealDate", mealDate);
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
                childParams.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            public Builder tableID(int tableID) throws JSONException {
                childParams.put("tableID", tableID);
                return this;
            }

            public Builder tableName(String tableName) throws JSONException {
                childParams.put("tableName", tableName);
                return this;
            }

            /**
             * Serialization happens here, so setters called later are not in the stored string.
             */
            public Params build() {
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }
        }

    }

}
