/*
 * Records a wine pickup through the cloud repository and checks the reply with checkSuccess. The
 * builder writes plain string fields for the request, user, barman, time, code, mobile account and
 * source. takeWineModels serializes the picked wines as a JSON array string, and build() wraps the
 * map as it stands.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.WineListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取酒
 */

public class TakeWineListUseCase extends DingduoduoUseCase<CommonModel, TakeWineListUseCase.Params> {
    public TakeWineListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().takeWineList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder requestID(String requestID) {
                params.put("requestID", requestID);
                return this;
            }

            /**
             * Requires a non-null list, because the list is iterated without a check; an empty
             * list writes "[]". The same remark is copied into every entry's "room" key.
             */
            public Builder takeWineModels(List<WineListModel.WineModel> list, String remark) throws JSONException {
                JSONArray modelsArrayParams = new JSONArray();
                for (WineListModel.WineModel wineModel : list) {
                    JSONObject objectParams = new JSONObject();
                    objectParams.put("id", wineModel.getId());
                    // A negative takeNumber falls back to remainNumber. For example, takeNumber -1
                    // with remainNumber 5 sends 5, while takeNumber 0 sends 0 and takeNumber 3
                    // sends 3.
                    objectParams.put("number", (wineModel.getTakeNumber() < 0) ? wineModel.getRemainNumber() : wineModel.getTakeNumber());
                    objectParams.put("room", remark);
                    modelsArrayParams.put(objectParams);
                }
                params.put("takeWineModels", modelsArrayParams.toString());
                return this;
            }

            /**
             * "ids" is a separate string field, and nothing here keeps it in step with the ids
             * inside "takeWineModels".
             */
            public Builder ids(String ids) {
                params.put("ids", ids);
                return this;
            }

            public Builder modUser(String modUser) {
                params.put("modUser", modUser);
                return this;
            }

            public Builder takeBarman(String takeBarman) {
                params.put("takeBarman", takeBarman);
                return this;
            }

            public Builder takeTime(String takeTime) {
                params.put("takeTime", takeTime);
                return this;
            }

            public Builder captchaCode(String captchaCode) {
                params.put("captchaCode", captchaCode);
                return this;
            }

            public Builder mobileAccount(String mobileAccount) {
                params.put("mobileAccount", mobileAccount);
                return this;
            }

            public Builder source(String source) {
                params.put("source", source);
                return this;
            }

            /**
             * Every field is optional here; no check makes sure that requestID or the wine list
             * was set.
             */
            public Params build() {
                return new Params(params);
            }
        }

    }
}
