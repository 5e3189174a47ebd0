/*
 * Sends a system SMS for an order through the cloud repository's sendSystemSms call, passing a
 * flat string map with no nested JSON. Each response goes through Precondition.checkSuccess and
 * then checkMessageSuccess. Builder setters store strings as given and convert the two int flags
 * to decimal text.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.SendSystemSmsResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SendSystemSmsUseCase extends DingduoduoUseCase<SendSystemSmsResModel, SendSystemSmsUseCase.Params> {

    public SendSystemSmsUseCase(Context context) {
        super(context);
    }

    /**
     * Both checks run in order on each emitted response, and the map is used exactly as the
     * Builder left it.
     */
    @Override
    public Observable buildUseCaseObservable(final Params params) {
        return mRepositoryFactory.getCloudRepository().sendSystemSms(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }

    public static final class Params {

        /**
         * Holds only the keys whose setters were called; nothing is added at build time, unlike
         * the clientID in the reject-order request.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * HashMap accepts null, so a null id is stored as a null value instead of being
             * dropped as the JSON-based builders do.
             */
            public Builder id(String id) {
                params.put("id", id);
                return this;
            }

            public Builder mealDate(String mealDate) {
                params.put("mealDate", mealDate);
                return this;
            }

            public Builder mealTimeTypeID(String mealTimeTypeID) {
                params.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            public Builder orderID(String orderID) {
                params.put("orderID", orderID);
                return this;
            }

            public Builder temporaryNumber(String temporaryNumber) {
                params.put("temporaryNumber", temporaryNumber);
                return this;
            }

            /**
             * Converted with String.valueOf, so 0 becomes "0"; internationalSms below is stored
             * the same way.
             */
            public Builder isSendSmsWithTableID(int isSendSmsWithTableID) {
                params.put("isSendSmsWithTableID", String.valueOf(isSendSmsWithTableID));
                return this;
            }

            public Builder intTelCode(String intTelCode) {
                params.put("intTelCode", intTelCode);
                return this;
            }

            public Builder internationalSms(int internationalSms) {
                params.put("internationalSms", String.valueOf(internationalSms));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
