/*
 * Confirms a task by id. The Builder puts the id into a map of Integer values, and
 * buildUseCaseObservable hands that map straight to the cloud repository's confirmTask, returning
 * its observable with no Precondition step.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务确认
 */

public class ConfirmTaskUseCase extends DingduoduoUseCase<CommonModel, ConfirmTaskUseCase.Params> {
    public ConfirmTaskUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().confirmTask(params.mParamsMap);
    }

    public static final class Params {
        /**
         * Values are boxed Integers rather than strings, so the repository receives id as a
         * number; for example, id(9) maps "id" to 9.
         */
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

            public Params build() {
                return new Params(params);
            }
        }
    }
}
