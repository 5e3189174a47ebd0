/*
 * Creates a customer record through the cloud repository. Callers set booker fields on the
 * Builder, which stores them in a JSONObject. build() serialises that object into the single
 * reqModel entry of a string map. buildUseCaseObservable passes the map to addCustomer and applies
 * checkSuccess to each response. Every field, numeric or not, ends up as a JSON string value.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.AddCustomerModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCustomerUseCase extends DingduoduoUseCase<AddCustomerModel, AddCustomerUseCase.Params> {

    public AddCustomerUseCase(Context aContext) {
        super(aContext);
    }

    @Override
    public Observable<AddCustomerModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .addCustomer(params.mParamsMap)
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
             * This is the nested request body. build() turns it into text, so the Params sees only
             * the final JSON string, not this object.
             */
            private JSONObject paramsChild = new JSONObject();

            /**
             * These setters declare JSONException instead of catching it, so callers must handle
             * it. The int is stored as a string; for example, birthday(3) gives "birthday":"3".
             */
            public Builder birthday(int birthday) throws JSONException {
                paramsChild.put("birthday", String.valueOf(birthday));
                return this;
            }

            public Builder birthdayFlag(int birthdayFlag) throws JSONException {
                paramsChild.put("birthdayFlag", String.valueOf(birthdayFlag));
                return this;
            }

            public Builder bookerGender(int bookerGender) throws JSONException {
                paramsChild.put("bookerGender", String.valueOf(bookerGender));
                return this;
            }

            /**
             * String fields are stored as given. A repeated setter call replaces the earlier value
             * for that key.
             */
            public Builder bookerName(String bookerName) throws JSONException {
                paramsChild.put("bookerName", bookerName);
                return this;
            }

            public Builder phone(String phone) throws JSONException {
                paramsChild.put("phone", phone);
                return this;
            }

            public Builder bookerCompany(String bookerCompany) throws JSONException {
                paramsChild.put("bookerCompany", bookerCompany);
                return this;
            }

            public Builder bookerOwnerID(int bookerOwnerID) throws JSONException {
                paramsChild.put("bookerOwnerID", String.valueOf(bookerOwnerID));
                return this;
            }

            public Builder isPromotion(int isPromotion) throws JSONException {
                paramsChild.put("isPromotion", String.valueOf(isPromotion));
                return this;
            }

            public Builder licensePlate(String licensePlate) throws JSONException {
                paramsChild.put("licensePlate", licensePlate);
                return this;
            }

            public Params build() {
                // reqModel is written here. Calling build() again after more setters overwrites
                // reqModel in this same map, which earlier Params also hold.
                params.put("reqModel", paramsChild.toString());
                return new Params(params);
            }
        }
    }
}
