/*
 * Creates a task. The Builder writes nine string fields into a nested JSONObject, and build
 * serializes it under the outer key "reqModel" in the map that Params carries.
 * buildUseCaseObservable sends the map to the cloud repository's createTask and maps each response
 * through Precondition.checkSuccess.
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

/**
 * 新增任务
 */

public class CreateTaskUseCase extends DingduoduoUseCase<CommonModel, CreateTaskUseCase.Params> {
    public CreateTaskUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().createTask(params.mParamsMap)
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
             * Every field arrives as a String and is stored as a JSON string, IDs and date
             * included, so the caller does any formatting first; executeUserIDs("12") serializes
             * as "executeUserIDs":"12".
             */
            public Builder executeUserIDs(String executeUserIDs) throws JSONException {
                childParams.put("executeUserIDs", executeUserIDs);
                return this;
            }

            public Builder executeUserType(String executeUserType) throws JSONException {
                childParams.put("executeUserType", executeUserType);
                return this;
            }

            public Builder msgType(String msgType) throws JSONException {
                childParams.put("msgType", msgType);
                return this;
            }

            /**
             * With org.json a null argument removes the key instead of writing JSON null, so an
             * unset field and a null field both end up absent.
             */
            public Builder taskContent(String taskContent) throws JSONException {
                childParams.put("taskContent", taskContent);
                return this;
            }

            public Builder taskExecuteDate(String taskExecuteDate) throws JSONException {
                childParams.put("taskExecuteDate", taskExecuteDate);
                return this;
            }

            public Builder taskName(String taskName) throws JSONException {
                childParams.put("taskName", taskName);
                return this;
            }

            public Builder taskSendPassageway(String taskSendPassageway) throws JSONException {
                childParams.put("taskSendPassageway", taskSendPassageway);
                return this;
            }

            public Builder taskSort(String taskSort) throws JSONException {
                childParams.put("taskSort", taskSort);
                return this;
            }

            public Builder taskType(String taskType) throws JSONException {
                childParams.put("taskType", taskType);
                return this;
            }

            /**
             * Child setters must run before build, because the JSON text is produced here. For
             * example, taskName("Check") followed by build gives a map whose "reqModel" value is
             * the text {"taskName":"Check"}.
             */
            public Params build() {
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }

        }
    }
}
