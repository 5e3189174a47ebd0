/*
 * Requests a TaskFinishRateListModel from the cloud repository's getTaskFinishRateList call and
 * maps each emitted model through Precondition.checkSuccess, whose type argument is inferred here.
 * Params.Builder collects integer values for shopUserID, statMonth and statYear into a map. build
 * wraps that map in a Params, which buildUseCaseObservable forwards as is.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.TaskFinishRateListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: TaskFinishRateListUseCase
 * @Description: 每月任务完成率列表
 */
public class TaskFinishRateListUseCase extends DingduoduoUseCase<TaskFinishRateListModel, TaskFinishRateListUseCase.Params> {
    public TaskFinishRateListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TaskFinishRateListModel> buildUseCaseObservable(Params params) {
        // An exception thrown by checkSuccess ends the stream with an error instead of emitting
        // the model.
        return mRepositoryFactory.getCloudRepository().getTaskFinishRateList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }
        public static class Builder {
            /**
             * A key appears only once its setter is called, and setting statMonth twice keeps the
             * second value.
             */
            private Map<String, Integer> params;
            public Builder() {
                this.params = new HashMap<String, Integer>();
            }
            public Builder shopUserID(int shopUserID) {
                this.params.put("shopUserID", shopUserID);
                return this;
            }
            public Builder statMonth(int statMonth) {
                this.params.put("statMonth", statMonth);
                return this;
            }
            public Builder statYear(int statYear) {
                this.params.put("statYear", statYear);
                return this;
            }
            /**
             * The builder's map is shared with the returned Params, not copied.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
