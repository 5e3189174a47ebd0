/*
 * Adds an anniversary record. The Builder writes every field into a nested JSONObject, and build
 * serializes it into a single string stored under "bookerAnniversaryModel" in the outer map that
 * Params carries. buildUseCaseObservable sends that map to the cloud repository's addAnniversary
 * and maps each response through Precondition.checkSuccess and then
 * Precondition.checkMessageSuccess, in that order.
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

/**
 * 新增日期纪念
 */

public class AddAnniversaryUseCase extends DingduoduoUseCase<CommonModel, AddAnniversaryUseCase.Params> {
    public AddAnniversaryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The two checks run in sequence on each emitted item, and the second one receives only
        // what the first returns.
        return mRepositoryFactory.getCloudRepository().addAnniversary(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;
            /**
             * Holds the nested model; the setters write here, and nothing reaches params until
             * build serializes it.
             */
            private JSONObject paramsChild;

            public Builder() {
                this.params = new HashMap<>();
                this.paramsChild = new JSONObject();
            }

            /**
             * Int fields are stored as JSON strings through String.valueOf, so anniversaryDate(20)
             * yields "anniversaryDate":"20" in the serialized model rather than a JSON number.
             */
            public Builder anniversaryDate(int anniversaryDate) throws JSONException {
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

            /**
             * With org.json, putting a null value removes the key instead of storing JSON null, so
             * passing null leaves the field out entirely.
             */
            public Builder anniversaryTypeName(String anniversaryTypeName) throws JSONException {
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

            /**
             * Unlike the int fields, orderID is stored as a JSON number, so orderID(123) together
             * with shopID(7) serializes as "shopID":"7" and "orderID":123.
             */
            public Builder orderID(long orderID) throws JSONException {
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

            /**
             * The model is serialized when build runs, so child setters called afterwards are not
             * included unless build is called again. A second build overwrites
             * "bookerAnniversaryModel" in the map that the earlier Params also shares.
             */
            public Params build() {
                params.put("bookerAnniversaryModel", paramsChild.toString());
                return new Params(params);
            }

        }
    }
}
