/*
 * Calls the cloud repository's sendTableImgSms with an order id and phone settings. orderID,
 * intTelCode and internationalSms are written into a nested JSONObject rather than the flat map.
 * build stores the serialized text under "reqModel", and buildUseCaseObservable forwards the map
 * and checks each response with checkSuccess only.
 */
package com.pelvatix.core.domain.interactor.usecase.order;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.SendSystemSmsResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendTableImgSmsUseCase extends DingduoduoUseCase<SendSystemSmsResModel, SendTableImgSmsUseCase.Params> {


    public SendTableImgSmsUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<SendSystemSmsResModel> buildUseCaseObservable(Params params) {

        return mRepositoryFactory.getCloudRepository().sendTableImgSms(params.mParamsMap).map(Precondition::checkSuccess);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;

            /**
             * Holds the nested request fields until build; the flat params map never sees them
             * individually.
             */
            private JSONObject childObjParams;

            public Builder() {
                params = new HashMap<>();
                childObjParams = new JSONObject();

            }

            public Builder orderID(int orderID) throws JSONException {
                // JSONObject.put declares JSONException, hence the throws clause. Setting orderID
                // twice keeps the later value.
                childObjParams.put("orderID", orderID);
                return this;
            }


            public Builder intTelCode(String intTelCode) throws JSONException {
                childObjParams.put("intTelCode", intTelCode);
                return this;
            }

            public Builder internationalSms(int internationalSms) throws JSONException {
                childObjParams.put("internationalSms", internationalSms);
                return this;
            }


            public Params build() {
                // For example, orderID(7) plus internationalSms(0) give a reqModel string holding
                // a JSON object with orderID 7 and internationalSms 0. A second build rewrites
                // this entry in the map that earlier Params also share.
                params.put("reqModel", childObjParams.toString());
                return new Params(params);
            }
        }
    }
}
