/*
 * Updates a user's head image path through the cloud repository. The Builder puts headImgPath and
 * id into a JSONObject that build() serialises under the single userHeadImg key.
 * buildUseCaseObservable sends the map via changeAvator, running checkSuccess and then
 * checkMessageSuccess on each response, with no data null check.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeAvatorUseCase extends DingduoduoUseCase<CommonModel, ChangeAvatorUseCase.Params> {

    public ChangeAvatorUseCase(Context aContext) {
        super(aContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .changeAvator(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            private JSONObject paramsChild = new JSONObject();

            /**
             * These setters declare JSONException rather than catching it, so every call must sit
             * in a try block or a method that throws it.
             */
            public Builder headImgPath(String headImgPath) throws JSONException {
                paramsChild.put("headImgPath", headImgPath);
                return this;
            }

            public Builder id(String id) throws JSONException {
                paramsChild.put("id", id);
                return this;
            }

            public Params build() {
                // The outer key is userHeadImg, not reqModel. For id "7" and path "a.png", the
                // entry holds {"headImgPath":"a.png","id":"7"} in some key order.
                params.put("userHeadImg", paramsChild.toString());
                return new Params(params);
            }
        }
    }
}
