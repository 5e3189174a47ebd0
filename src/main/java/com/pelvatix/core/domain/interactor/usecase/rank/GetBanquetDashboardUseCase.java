/*
 * Fetches the banquet dashboard from the cloud repository as an RxJava Observable. A caller sets
 * query fields through Params.Builder, which collects them in a JSONObject. build() turns that
 * object into text and stores it as the single "reqModel" entry of a String map.
 * buildUseCaseObservable hands this map to the repository and passes each emitted result through
 * Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.rank;

import android.text.TextUtils;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.rank.BanquetDashboardModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBanquetDashboardUseCase extends DingduoduoUseCase<BanquetDashboardModel, GetBanquetDashboardUseCase.Params> {

    public GetBanquetDashboardUseCase(Context context) {
        super(context);
    }

    /**
     * The map reaches getBanquetDashboard as built and holds only the "reqModel" key, so every
     * query field travels inside that one JSON string.
     */
    @Override
    public Observable<BanquetDashboardModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getBanquetDashboard(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;
            /**
             * Holds the query fields until build() runs; setting a key twice keeps only the last
             * value.
             */
            private JSONObject childParams;

            public Builder() {
                params = new HashMap<>();
                childParams = new JSONObject();
            }

            /**
             * 查询日期类型
             */
            public Builder dateFlag(int dateFlag) throws JSONException {
                childParams.put("dateFlag", dateFlag);
                return this;
            }

            /**
             * 查询开始日期
             */
            public Builder startDate(String startDate) throws JSONException {
                // JSONObject.put removes the key when the value is null instead of storing a null,
                // so a null startDate is simply left out of reqModel; endDate behaves the same
                // way.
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
             * 营业组织id，为空时传"0"
             */
            public Builder userServiceID(String userServiceID) throws JSONException {
                // TextUtils.isEmpty is true for both null and "", so both calls store "0". For
                // example, dateFlag(2) followed by userServiceID(null) yields the reqModel text
                // {"dateFlag":2,"userServiceID":"0"}.
                childParams.put("userServiceID", TextUtils.isEmpty(userServiceID) ? "0" : userServiceID);
                return this;
            }


            /**
             * Params receives this builder's map itself, not a copy. reqModel is the JSON as it
             * stands at this moment, so setters called later reach the map only when build() runs
             * again.
             */
            public Params build() {
                // childParams 以 JSON 字符串形式放在 reqModel 键下
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }
        }
    }
}
