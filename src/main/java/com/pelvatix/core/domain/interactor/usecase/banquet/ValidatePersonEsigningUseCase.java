/*
 * Sends a single reqModel parameter holding JSON object text to the cloud repository's
 * validatePersonEsigning call. The reply, typed as ValidatePersonEsigningModel, passes through
 * three chained Precondition checks. The Builder collects its fields in a JSONObject and flattens
 * them into the string map only inside build(). The setters declare JSONException, so callers must
 * handle that checked exception.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.ValidatePersonEsigningModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明： 判断是否可以线上电子签
 */

public class ValidatePersonEsigningUseCase extends DingduoduoUseCase<ValidatePersonEsigningModel, ValidatePersonEsigningUseCase.Params> {

    public ValidatePersonEsigningUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().validatePersonEsigning(params.mParamsMap)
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
            private Map<String, String> params;
            private JSONObject childParams;

            public Builder() {
                params = new HashMap<String, String>();
                childParams = new JSONObject();
            }

            public Builder feastOrderID(int orderID) throws JSONException {
                // The order ID is stored as a JSON string, while the contract ID below is a JSON
                // number. feastOrderID(12) with feastOrderContractID(34L) therefore serializes the
                // fields as "12" and 34.
                childParams.put("feastOrderID", String.valueOf(orderID));
                return this;
            }

            public Builder feastOrderContractID(long orderContractID) throws JSONException {
                childParams.put("feastOrderContractID", orderContractID);
                return this;
            }

            public Params build() {
                // Serialization happens here, so only fields set before this call are sent.
                // Calling build() again overwrites reqModel with the current JSON.
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }

        }
    }
}
