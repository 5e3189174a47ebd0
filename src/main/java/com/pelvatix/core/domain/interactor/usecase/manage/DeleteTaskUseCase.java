/*
 * Deletes a task. The Builder puts id and taskCreateDate as Integer values into one map, and
 * buildUseCaseObservable returns the cloud repository's deleteTask observable for it directly,
 * with no Precondition step.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除任务
 */

public class DeleteTaskUseCase extends DingduoduoUseCase<CommonModel, DeleteTaskUseCase.Params> {
    public DeleteTaskUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().deleteTask(params.mParamsMap);
    }

    public static final class Params {
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, Integer> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            public Builder id(int id) {
                params.put("id", id);
                return this;
            }

            /**
             * taskCreateDate is stored as a number, not text, so taskCreateDate(5) maps the key to
             * the Integer 5; a key that is never set is absent from the map.
             */
            public Builder taskCreateDate(int taskCreateDate) {
                params.put("taskCreateDate", taskCreateDate);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
