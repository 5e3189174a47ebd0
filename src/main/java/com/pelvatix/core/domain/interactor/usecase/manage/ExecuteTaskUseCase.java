/*
 * Reports the execution of a task. The Builder collects id, taskExecuteContent and taskStatus into
 * a string map, and buildUseCaseObservable returns the cloud repository's executeTask observable
 * for it with no Precondition step.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务执行
 */

public class ExecuteTaskUseCase extends DingduoduoUseCase<CommonModel, ExecuteTaskUseCase.Params> {
    public ExecuteTaskUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().executeTask(params.mParamsMap);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            /**
             * Here id is taken as a String and stored as given, whereas the other task use cases
             * take it as an int.
             */
            public Builder id(String id) {
                params.put("id", id);
                return this;
            }

            public Builder taskExecuteContent(String taskExecuteContent) {
                params.put("taskExecuteContent", taskExecuteContent);
                return this;
            }

            /**
             * The status is converted to text, so taskStatus(2) stores "2".
             */
            public Builder taskStatus(int taskStatus) {
                params.put("taskStatus", String.valueOf(taskStatus));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
