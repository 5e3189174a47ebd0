/*
 * Joins a marketing activity through the cloud repository. The reply goes through the success,
 * message and data-not-null checks in order. Unlike the other market builders, the setters fill a
 * JSON object instead of the flat map. build() then serializes that object into a single
 * "reqModel" string entry, which is the only key sent.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import android.text.TextUtils;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.market.ObjectModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinActivityUseCase extends DingduoduoUseCase<ObjectModel, JoinActivityUseCase.Params> {
    public JoinActivityUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Only the "reqModel" entry is sent. Each reply passes checkSuccess, checkMessageSuccess
        // and checkDataNotNull in that order.
        return mRepositoryFactory.getCloudRepository().joinActivity(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * Fields collect here, and params receives only the serialized form in build().
             */
            private JSONObject paramsChild = new JSONObject();

            public Builder bookerTel(String bookerTel) throws JSONException {
                // A null or empty bookerTel adds no key to the JSON. verifyCode below has no such
                // check.
                if (!TextUtils.isEmpty(bookerTel)) {
                    this.paramsChild.put("bookerTel",bookerTel);
                }
                return this;
            }

            public Builder groupID(int groupID) throws JSONException {
                // The numbers are turned into strings before they go into the JSON, so they appear
                // quoted. groupID(12) gives "groupID":"12", not "groupID":12.
                this.paramsChild.put("groupID", String.valueOf(groupID));
                return this;
            }

            public Builder marketingActivityID(long marketingActivityID) throws JSONException {
                this.paramsChild.put("marketingActivityID", String.valueOf(marketingActivityID));
                return this;
            }

            public Builder sharingUserID(int sharingUserID) throws JSONException {
                this.paramsChild.put("sharingUserID", String.valueOf(sharingUserID));
                return this;
            }

            public Builder shopID(int shopID) throws JSONException {
                this.paramsChild.put("shopID", String.valueOf(shopID));
                return this;
            }

            public Builder verifyCode(String verifyCode) throws JSONException {
                this.paramsChild.put("verifyCode", verifyCode);
                return this;
            }

            public Params build() {
                // The JSON string is fixed at this moment, so later setter calls are not included
                // unless build() runs again. A second build() rewrites the reqModel in the map
                // that the earlier Params shares.
                this.params.put("reqModel", this.paramsChild.toString());
                return new Params(this.params);
            }

        }
    }
}
