/*
 * Fetches the food dashboard from the cloud repository as an RxJava Observable. Params.Builder
 * collects start date, end date and userServiceID in a JSONObject, and build() turns it into text
 * under the single "reqModel" key of a String map. buildUseCaseObservable passes that map to
 * getFoodDashboard and runs each result through Precondition.checkSuccess. This builder has no
 * date-type setter.
 */
package com.pelvatix.core.domain.interactor.usecase.rank;

import android.text.TextUtils;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.rank.FoodDashboardModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFoodDashboardUseCase extends DingduoduoUseCase<FoodDashboardModel, GetFoodDashboardUseCase.Params> {

    public GetFoodDashboardUseCase(Context context) {
        super(context);
    }

    /**
     * The repository sees only the "reqModel" key, so every query field arrives inside that single
     * JSON string.
     */
    @Override
    public Observable<FoodDashboardModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getFoodDashboard(params.mParamsMap)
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
                // Through JSONObject.put a null date removes the key, so it is left out of
                // reqModel rather than sent as null; endDate works alike.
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
                // TextUtils.isEmpty is true for null and "", so both store "0". With no dates set,
                // reqModel becomes {"userServiceID":"0"}.
                childParams.put("userServiceID", TextUtils.isEmpty(userServiceID) ? "0" : userServiceID);
                return this;
            }


            /**
             * reqModel is written from the JSON as it stands now; setters called afterwards reach
             * the map only when build() runs again.
             */
            public Params build() {
                // childParams 以 JSON 字符串形式放在 reqModel 键下
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }
        }
    }
}
