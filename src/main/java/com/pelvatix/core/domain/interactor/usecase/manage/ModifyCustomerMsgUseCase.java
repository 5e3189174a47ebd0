/*
 * Sends an update to a customer's profile details to the cloud repository. Builder setters fill a
 * JSONObject with birthday, gender, name, phone, company, plate and ID fields. build turns it into
 * a JSON string kept under the updateBookerInfoBean key of a string map. The use case sends that
 * map and applies checkSuccess and checkMessageSuccess to the CommonModel reply.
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

public class ModifyCustomerMsgUseCase extends DingduoduoUseCase<CommonModel, ModifyCustomerMsgUseCase.Params> {
    public ModifyCustomerMsgUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().modifyCustomerMsg(params.mParamsMap)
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
             * The nested object collects the profile fields; params receives its serialized text
             * only in build, so the JSON reflects the setters called before that point.
             */
            private JSONObject paramsChild;

            public Builder() {
                params = new HashMap<>();
                paramsChild = new JSONObject();
            }

            /**
             * Each setter declares JSONException because JSONObject.put does, so chained calls
             * must sit where that exception is handled.
             */
            public Builder birthday(int birthday) throws JSONException {
                // Integer fields are written as JSON strings: birthday 3 becomes "birthday":"3".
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

            public Builder bookerName(String bookerName) throws JSONException {
                paramsChild.put("bookerName", bookerName);
                return this;
            }

            public Builder bookerPhoneID(int bookerPhoneID) throws JSONException {
                paramsChild.put("bookerPhoneID", String.valueOf(bookerPhoneID));
                return this;
            }

            /**
             * String fields are stored as given; a null value makes org.json drop the key rather
             * than send null.
             */
            public Builder phone(String phone) throws JSONException {
                paramsChild.put("phone", phone);
                return this;
            }

            public Builder bookerCompany(String bookerCompany) throws JSONException {
                paramsChild.put("bookerCompany", bookerCompany);
                return this;
            }

            public Builder licensePlate(String licensePlate) throws JSONException {
                paramsChild.put("licensePlate", licensePlate);
                return this;
            }

            public Builder id(int id) throws JSONException {
                paramsChild.put("id", String.valueOf(id));
                return this;
            }

            public Builder orderID(long orderID) throws JSONException {
                // orderID alone stays numeric, so orderID 40 is serialized as "orderID":40 while
                // id 40 gives "id":"40".
                paramsChild.put("orderID", orderID);
                return this;
            }

            public Params build() {
                // The same params map is reused, so a second build overwrites this key in every
                // Params already built from this builder.
                params.put("updateBookerInfoBean", paramsChild.toString());
                return new Params(params);
            }
        }
    }
}
