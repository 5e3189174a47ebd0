/*
 * Asks the cloud repository to update a track time for one record id and passes the reply through
 * Precondition.checkSuccess. The builder accepts only an id, and build() wraps it in the usual
 * "reqModel" JSON string.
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

public class UpdateTrackTimeUseCase extends DingduoduoUseCase<CommonModel, UpdateTrackTimeUseCase.Params> {

    public UpdateTrackTimeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        // The reply goes through the same single success check used by the other update use cases.
        return mRepositoryFactory.getCloudRepository().updateTrackTime(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            private JSONObject childObjParams = new JSONObject();

            public Builder id(long id) throws JSONException {
                this.childObjParams.put("id", id);
                return this;
            }

            public Params build() {
                // With id(7) the map holds reqModel = {"id":7}. If id() is never called, the
                // string is the empty object "{}".
                this.params.put("reqModel", this.childObjParams.toString());
                return new Params(this.params);
            }
        }

    }
}
