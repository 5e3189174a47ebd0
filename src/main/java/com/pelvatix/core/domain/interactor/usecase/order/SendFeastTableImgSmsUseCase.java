/*
 * Calls the cloud repository's sendFeastTableImgSms with a record id and phone settings. The
 * builder writes id, intTelCode and internationalSms into a nested JSONObject, and build
 * serializes it into the "reqModel" entry of the flat map. buildUseCaseObservable passes that map
 * on and checks each response with checkSuccess only.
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

public class SendFeastTableImgSmsUseCase extends DingduoduoUseCase<SendSystemSmsResModel, SendFeastTableImgSmsUseCase.Params> {


    public SendFeastTableImgSmsUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<SendSystemSmsResModel> buildUseCaseObservable(Params params) {

        return mRepositoryFactory.getCloudRepository().sendFeastTableImgSms(params.mParamsMap).map(Precondition::checkSuccess);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;

            /**
             * Collects the request fields; none of them reach params until build serializes this
             * object.
             */
            private JSONObject childObjParams;

            public Builder() {
                params = new HashMap<>();
                childObjParams = new JSONObject();

            }

            public Builder id(int id) throws JSONException {
                // The JSONException comes from the declaration of JSONObject.put. A repeated call
                // replaces the earlier value.
                childObjParams.put("id", id);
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
                // Serialized at call time. id(42) with internationalSms(1) yields a reqModel
                // string holding a JSON object with id 42 and internationalSms 1. Setters called
                // later change nothing until build runs again.
                params.put("reqModel", childObjParams.toString());
                return new Params(params);
            }
        }
    }
}
