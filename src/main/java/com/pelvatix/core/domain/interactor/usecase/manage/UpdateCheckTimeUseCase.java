/*
 * Sends a request through the cloud repository's updateCheckTime call and returns its Observable
 * of CommonModel after Precondition.checkSuccess. Params.Builder collects actionType, channelType
 * and mealDate in a JSONObject and gathers ids into a JSONArray stored under idList. build
 * serializes the object into the single map entry reqModel. Setters may throw JSONException, so
 * callers must handle it before build.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: UpdateCheckTimeUseCase
 * @Description: 更新查看时间
 */
public class UpdateCheckTimeUseCase extends DingduoduoUseCase<CommonModel, UpdateCheckTimeUseCase.Params> {

    public UpdateCheckTimeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        // checkSuccess runs on each model in map, and an exception there becomes the stream's
        // error.
        return mRepositoryFactory.getCloudRepository().updateCheckTime(params.mParamsMap)
                .map(Precondition::<CommonModel>checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params;
            private JSONObject childObjParams;
            /**
             * Accumulates every id passed to idList, in call order.
             */
            private JSONArray childArrayParams;
            public Builder() {
                this.params = new HashMap<>();
                this.childObjParams = new JSONObject();
                this.childArrayParams = new JSONArray();
            }

            public Builder actionType(int actionType) throws JSONException {
                this.childObjParams.put("actionType", actionType);
                return this;
            }

            public Builder channelType(int channelType) throws JSONException {
                this.childObjParams.put("channelType", channelType);
                return this;
            }

            public Builder mealDate(int mealDate) throws JSONException {
                this.childObjParams.put("mealDate", mealDate);
                return this;
            }

            /**
             * Each call appends one id and re-puts the same array, so idList(5) then idList(7)
             * yields idList [5,7]. Never calling it leaves idList out of the request, and an id
             * cannot be removed once added.
             */
            public Builder idList(long idList) throws JSONException {
                this.childArrayParams.put(idList);
                this.childObjParams.put("idList", this.childArrayParams);
                return this;
            }


            public Params build() {
                // The JSON string is fixed at this point, so ids appended later are not in it.
                this.params.put("reqModel", childObjParams.toString());
                return new Params(params);
            }
        }
    }
}
