/*
 * Asks the cloud repository to send an e-signing SMS for a contract. The Builder collects booker,
 * contract and order ids plus a mobile number in a JSONObject. build() writes that object into a
 * single "reqModel" entry, which Params passes to buildUseCaseObservable. The reply then goes
 * through the three Precondition checks in order.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.SendEsigningSmsModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendEsigningSmsUseCase extends DingduoduoUseCase<SendEsigningSmsModel, SendEsigningSmsUseCase.Params> {

    public SendEsigningSmsUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .sendEsigningSms(params.mParamsMap)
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
            private JSONObject childParams = new JSONObject();

            /**
             * Stored as a JSON number rather than a string, so the long keeps its full value in
             * the written text.
             */
            public Builder bookerID(long bookerID) throws JSONException {
                childParams.put("bookerID", bookerID);
                return this;
            }

            public Builder feastOrderContractID(long feastOrderContractID) throws JSONException {
                childParams.put("feastOrderContractID", feastOrderContractID);
                return this;
            }

            /**
             * This id takes an int, while the booker and contract ids take longs; all three are
             * written as numbers.
             */
            public Builder feastOrderID(int feastOrderID) throws JSONException {
                childParams.put("feastOrderID", feastOrderID);
                return this;
            }

            /**
             * A null mobile removes the key from the JSON object instead of writing null, so the
             * request then carries no "mobile" field at all.
             */
            public Builder mobile(String mobile) throws JSONException {
                childParams.put("mobile", mobile);
                return this;
            }

            public Builder() {
            }

            /**
             * Each build() call overwrites "reqModel" in the same map with the current JSON.
             * Params shares that map, so a second build() also changes what the first Params
             * sends.
             */
            public Params build() {
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }

        }
    }
}
