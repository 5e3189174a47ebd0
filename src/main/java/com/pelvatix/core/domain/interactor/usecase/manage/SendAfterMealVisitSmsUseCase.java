/*
 * Sends one request through the cloud repository's sendAfterMealVisitSms call and returns its
 * Observable of CommonModel, passing each emitted model through Precondition.checkSuccess.
 * Params.Builder gathers its fields in a JSONObject rather than a flat parameter map. build
 * serializes that object to a string and stores it as the single entry reqModel in a
 * String-to-String map. A caller chains setters, which may throw JSONException, then calls build,
 * and the Params carries only that one serialized string.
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
 * @ClassName: SendAfterMealVisitSmsUseCase
 * @Description: 发送餐后回访短信
 */
public class SendAfterMealVisitSmsUseCase extends DingduoduoUseCase<CommonModel, SendAfterMealVisitSmsUseCase.Params> {

    public SendAfterMealVisitSmsUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        // A failure raised by checkSuccess inside map is delivered to subscribers as an error.
        return mRepositoryFactory.getCloudRepository().sendAfterMealVisitSms(params.mParamsMap)
                .map(Precondition::<CommonModel>checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params;
            /**
             * Holds every field set so far, and nothing from it reaches the request until build
             * serializes it.
             */
            private JSONObject childObjParams;
            public Builder() {
                this.params = new HashMap<>();
                this.childObjParams = new JSONObject();
            }

            /**
             * With org.json, passing a null string removes any earlier intTelCode rather than
             * storing a null.
             */
            public Builder intTelCode(String intTelCode) throws JSONException {
                this.childObjParams.put("intTelCode", intTelCode);
                return this;
            }

            public Builder internationalSms(int internationalSms) throws JSONException {
                this.childObjParams.put("internationalSms", internationalSms);
                return this;
            }

            public Builder isSendSmsWithTableID(int isSendSmsWithTableID) throws JSONException {
                this.childObjParams.put("isSendSmsWithTableID", isSendSmsWithTableID);
                return this;
            }

            public Builder mealDate(int mealDate) throws JSONException {
                this.childObjParams.put("mealDate", mealDate);
                return this;
            }

            /**
             * Stored as a long, so order IDs beyond the int range keep their value.
             */
            public Builder orderID(long orderID) throws JSONException {
                this.childObjParams.put("orderID", orderID);
                return this;
            }

            public Builder temporaryNumber(String temporaryNumber) throws JSONException {
                this.childObjParams.put("temporaryNumber", temporaryNumber);
                return this;
            }


            public Params build() {
                // toString takes a snapshot, so setters called after build do not change this
                // string, though a second build overwrites reqModel in the same map. For example,
                // orderID(12) and mealDate(3) give a reqModel string of one JSON object holding
                // orderID 12 and mealDate 3.
                this.params.put("reqModel", childObjParams.toString());
                return new Params(params);
            }
        }
    }
}
