/*
 * Adds a customer memo. The Builder collects bookerID, content, orderID and a list of image URLs
 * into a nested JSONObject, and build serializes it as a string under the outer key "model".
 * buildUseCaseObservable passes the resulting map to the cloud repository's addCustomerMemo and
 * maps each response through Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增客户备注
 */

public class AddCustomerMemoUseCase extends DingduoduoUseCase<CommonModel, AddCustomerMemoUseCase.Params> {
    public AddCustomerMemoUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().addCustomerMemo(params.mParamsMap)
                .map(Precondition::checkSuccess);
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
                this.params = new HashMap<>();
                this.childParams = new JSONObject();
            }

            /**
             * bookerID is stored as a JSON number, not a string, so bookerID(5) serializes as
             * "bookerID":5.
             */
            public Builder bookerID(int bookerID) throws JSONException {
                childParams.put("bookerID", bookerID);
                return this;
            }

            public Builder content(String content) throws JSONException {
                childParams.put("content", content);
                return this;
            }

            public Builder orderID(long orderID) throws JSONException {
                childParams.put("orderID", orderID);
                return this;
            }

            /**
             * Each URL becomes its own object, so ["a.png","b.png"] turns into
             * [{"imgUrl":"a.png"},{"imgUrl":"b.png"}]. An empty list gives an empty array, a null
             * list throws NullPointerException in the loop, and calling the setter again replaces
             * the whole array.
             */
            public Builder logModuleImage(List<String> images) throws JSONException {
                JSONArray array = new JSONArray();
                for (String url : images) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("imgUrl", url);
                    array.put(jsonObject);
                }
                childParams.put("logModuleImage", array);
                return this;
            }

            /**
             * Serialization happens here, so child setters must be called before build for their
             * values to be included.
             */
            public Params build() {
                params.put("model", childParams.toString());
                return new Params(params);
            }
        }
    }
}
