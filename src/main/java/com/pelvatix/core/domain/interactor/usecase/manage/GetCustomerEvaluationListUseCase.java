/*
 * Fetches the customer evaluation list. Requests carry two kinds of input: flag is a top-level
 * string entry, while queryWithFlag, bookerTel and pageSize are nested in a JSONObject that
 * build() serializes under reqModel. The flat map is sent to the cloud repository, and the result
 * passes through checkSuccess. Every nested setter must be called before build(), because the JSON
 * text is fixed there.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.CustomerEvaluationListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCustomerEvaluationListUseCase extends DingduoduoUseCase<CustomerEvaluationListModel, GetCustomerEvaluationListUseCase.Params> {
    public GetCustomerEvaluationListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CustomerEvaluationListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getCustomerEvaluationList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }
    public static final class Params{
        private Map<String,String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String,String> params;
            private JSONObject childParams;
            public Builder(){
                params = new HashMap<>();
                childParams = new JSONObject();
            }

            /**
             * flag goes directly into the outer map beside reqModel, so it does not appear inside
             * the JSON text.
             */
            public Builder flag(String flag){
                params.put("flag",flag);
                return this;
            }
            /**
             * queryWithFlag is stored as a JSON number. JSONObject.put declares JSONException, so
             * callers must handle it.
             */
            public Builder queryWithFlag(int queryWithFlag) throws JSONException {
                childParams.put("queryWithFlag",queryWithFlag);
                return this;
            }
            public Builder bookerTel(String bookerTel) throws JSONException {
                childParams.put("bookerTel",bookerTel);
                return this;
            }
            /**
             * Because pageSize takes a String, it lands in the JSON as a quoted value. For
             * example, pageSize("20") yields "pageSize":"20", not a number.
             */
            public Builder pageSize(String pageSize) throws JSONException {
                childParams.put("pageSize",pageSize );
                return  this;
            }
            public Params build(){
                // Example: flag("a") with queryWithFlag(1) sends two entries: flag = a, and
                // reqModel = object text holding "queryWithFlag":1. A later build() overwrites
                // reqModel.
                params.put("reqModel",childParams.toString());
                return new Params(params);
            }

        }
    }
}
