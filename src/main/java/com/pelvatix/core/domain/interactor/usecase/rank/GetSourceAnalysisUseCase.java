/*
 * Fetches source analysis data from the cloud repository as an RxJava Observable. Params.Builder
 * gathers start date, end date and dateFlag in a JSONObject, and build() places its text under the
 * one "reqModel" key of a String map. buildUseCaseObservable passes that map to getSourceAnalysis
 * and runs each emitted result through Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.rank;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.rank.SourceAnalysisModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSourceAnalysisUseCase extends DingduoduoUseCase<SourceAnalysisModel, GetSourceAnalysisUseCase.Params> {

    public GetSourceAnalysisUseCase(Context context) {
        super(context);
    }

    /**
     * The repository receives a map whose only entry is "reqModel", with every query field carried
     * inside that JSON text.
     */
    @Override
    public Observable<SourceAnalysisModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getSourceAnalysis(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;
            private JSONObject childParams;

            public Builder() {
                params = new HashMap<>();
                childParams = new JSONObject();
            }

            /**
             * 查询开始日期
             */
            public Builder startDate(String startDate) throws JSONException {
                // JSONObject.put removes the key for a null value, so a null date is omitted from
                // reqModel; the same holds for endDate.
                childParams.put("startDate", startDate);
                return this;
            }

            /**
             * 查询结束日期
             */
            public Builder endDate(String endDate) throws JSONException {
                childParams.put("endDate", endDate);
                return this;
            }

            /**
             * 查询日期类型
             */
            public Builder dateFlag(int dateFlag) throws JSONException {
                // The value is kept as a JSON number; dateFlag(3) with no dates set serializes as
                // {"dateFlag":3}.
                childParams.put("dateFlag", dateFlag);
                return this;
            }


            /**
             * The JSON is turned into text only here, so setters called after build() do not show
             * up in reqModel until build() runs again on this same map.
             */
            public Params build() {
                // childParams 以 JSON 字符串形式放在 reqModel 键下
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }
        }
    }
}
