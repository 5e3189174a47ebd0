/*
 * Sends a change to a customer's anniversary record to the cloud repository. The Builder gathers
 * the anniversary, booker, shop, order and contact fields into a JSONObject. build serializes that
 * object into one string stored under the bookerAnniversaryModel key of a string map. The use case
 * sends that map and applies checkSuccess and checkMessageSuccess to the CommonModel reply, with
 * no data-null check.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyAnniversaryUseCase extends DingduoduoUseCase<CommonModel, ModifyAnniversaryUseCase.Params> {
    public ModifyAnniversaryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Only the two success checks run; a throwing check ends the stream with an error.
        return mRepositoryFactory.getCloudRepository().modifyAnniversary(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;
            /**
             * Setters write into this nested JSON object, not into params. Its text is copied into
             * params only when build runs, so later setter calls have no effect on the request
             * until build is called again.
             */
            private JSONObject paramsChild;

            public Builder() {
                params = new HashMap<>();
                paramsChild = new JSONObject();
            }

            /**
             * Every setter declares JSONException because JSONObject.put does, so callers must
             * handle it even when chaining.
             */
            public Builder anniversaryDate(int anniversaryDate) throws JSONException {
                // Integer fields are stored as JSON strings, so anniversaryDate 5 becomes
                // "anniversaryDate":"5" rather than a number.
                paramsChild.put("anniversaryDate", String.valueOf(anniversaryDate));
                return this;
            }

            public Builder anniversaryFlag(int anniversaryFlag) throws JSONException {
                paramsChild.put("anniversaryFlag", String.valueOf(anniversaryFlag));
                return this;
            }

            public Builder anniversaryTypeID(int anniversaryTypeID) throws JSONException {
                paramsChild.put("anniversaryTypeID", String.valueOf(anniversaryTypeID));
                return this;
            }

            public Builder anniversaryTypeName(String anniversaryTypeName) throws JSONException {
                // Text values go in as given; with org.json, putting a null value removes the key
                // instead of storing null.
                paramsChild.put("anniversaryTypeName", anniversaryTypeName);
                return this;
            }

            public Builder bookerID(int bookerID) throws JSONException {
                paramsChild.put("bookerID", String.valueOf(bookerID));
                return this;
            }

            public Builder relations(String relations) throws JSONException {
                paramsChild.put("relations", relations);
                return this;
            }

            public Builder relationsID(int relationsID) throws JSONException {
                paramsChild.put("relationsID", String.valueOf(relationsID));
                return this;
            }

            public Builder shopID(int shopID) throws JSONException {
                paramsChild.put("shopID", String.valueOf(shopID));
                return this;
            }

            public Builder id(int id) throws JSONException {
                paramsChild.put("id", String.valueOf(id));
                return this;
            }

            public Builder orderID(long orderID) throws JSONException {
                // orderID is the one field put as a long, so it is written as a JSON number:
                // orderID 12 gives "orderID":12 while id 12 gives "id":"12".
                paramsChild.put("orderID", orderID);
                return this;
            }

            public Builder contactName(String contactName) throws JSONException {
                paramsChild.put("contactName", contactName);
                return this;
            }

            public Builder contactNumber(String contactNumber) throws JSONException {
                paramsChild.put("contactNumber", contactNumber);
                return this;
            }

            public Builder contactRemarks(String contactRemarks) throws JSONException {
                paramsChild.put("contactRemarks", contactRemarks);
                return this;
            }

            public Params build() {
                // Calling build a second time rewrites this key in the same map, which any Params
                // built earlier also holds.
                params.put("bookerAnniversaryModel", paramsChild.toString());
                return new Params(params);
            }
        }
    }
}
