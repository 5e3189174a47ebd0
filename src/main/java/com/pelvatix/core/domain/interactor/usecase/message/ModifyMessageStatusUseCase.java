/*
 * Updates the read status of one message through the cloud repository, identified by an order ID
 * and order type. The Builder collects both into a JSONObject that build() serialises into the
 * single reqModel entry. buildUseCaseObservable sends that map via updateReadStatus and applies
 * checkSuccess to each response.
 */
package com.pelvatix.core.domain.interactor.usecase.message;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyMessageStatusUseCase extends DingduoduoUseCase<CommonModel, ModifyMessageStatusUseCase.Params> {

    public ModifyMessageStatusUseCase(Context aContext) {
        super(aContext);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .updateReadStatus(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            private JSONObject childParams = new JSONObject();

            public Builder setOrderId(int orderId) {
                // A JSONException is caught and printed, and the builder is still returned, so a
                // failed put just leaves that key out of the request.
                try {
                    childParams.put("orderID", orderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return this;
            }

            public Builder setOrderType(int orderType) {
                try {
                    childParams.put("orderType", orderType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return this;
            }

            public Params build() {
                // The JSON is serialised at build time, so only setters called before build() are
                // included. For example, setOrderId(5) and setOrderType(2) give a reqModel of
                // {"orderID":5,"orderType":2}, with the ints as JSON numbers and key order not
                // guaranteed.
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }
        }
    }
}
