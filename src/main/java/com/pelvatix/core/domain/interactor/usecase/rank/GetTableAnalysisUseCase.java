/*
 * Fetches table analysis data from the cloud repository as an RxJava Observable. Params.Builder
 * holds start date, end date and dateFlag in a JSONObject, and build() writes its text into a
 * String map under the single key "reqModel". buildUseCaseObservable sends that map to
 * getTableAnalysis and maps each emitted result through Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.rank;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.rank.TableAnalysisModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTableAnalysisUseCase extends DingduoduoUseCase<TableAnalysisModel, GetTableAnalysisUseCase.Params> {

    public GetTableAnalysisUseCase(Context context) {
        super(context);
    }

    /**
     * Only the "reqModel" entry is in the map, so the repository call gets all query fields as one
     * JSON string.
     */
    @Override
    public Observable<TableAnalysisModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getTableAnalysis(params.mParamsMap)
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
                // A null argument removes the key through JSONObject.put, so the date is left out
                // of reqModel; a repeated call keeps the last value.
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
                // The value is stored as a JSON number, so dateFlag(0) alone yields
                // {"dateFlag":0}.
                childParams.put("dateFlag", dateFlag);
                return this;
            }


            /**
             * reqModel captures the JSON at this moment, and Params keeps the builder's own map
             * rather than a copy.
             */
            public Params build() {
                // childParams 以 JSON 字符串形式放在 reqModel 键下
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }
        }
    }

}
