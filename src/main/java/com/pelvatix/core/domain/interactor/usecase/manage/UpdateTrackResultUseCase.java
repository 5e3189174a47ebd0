/*
 * Sends a track result and leadersOpinions for one record id to the cloud repository and passes
 * the reply through Precondition.checkSuccess. As with the other reqModel builders, the fields are
 * gathered into a JSON object, and build() turns it into the single "reqModel" string that
 * buildUseCaseObservable forwards.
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

public class UpdateTrackResultUseCase extends DingduoduoUseCase<CommonModel, UpdateTrackResultUseCase.Params> {

    public UpdateTrackResultUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        // Only the one "reqModel" entry reaches updateTrackResult. Any field whose setter was
        // never called is simply absent from the JSON.
        return mRepositoryFactory.getCloudRepository().updateTrackResult(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            /**
             * id stays a JSON number here, while the two text fields stay strings. For example,
             * id(5).trackResult("ok") gives a reqModel holding "id":5 and "trackResult":"ok".
             */
            private JSONObject childObjParams = new JSONObject();

            public Builder id(long id) throws JSONException {
                this.childObjParams.put("id", id);
                return this;
            }

            public Builder trackResult(String trackResult) throws JSONException {
                this.childObjParams.put("trackResult", trackResult);
                return this;
            }

            public Builder leadersOpinions(String leadersOpinions) throws JSONException {
                this.childObjParams.put("leadersOpinions", leadersOpinions);
                return this;
            }

            public Params build() {
                // Setters called after this line do not change the stored string. The returned
                // Params shares this builder's map.
                this.params.put("reqModel", this.childObjParams.toString());
                return new Params(this.params);
            }
        }

    }
}
