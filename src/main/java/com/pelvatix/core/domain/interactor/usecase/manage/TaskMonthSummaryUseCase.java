/*
 * Requests a TaskMonthSummaryModel from the cloud repository's getTaskMonthSummary call with a map
 * holding statMonth and statYear, as set through Params.Builder, and passes each emitted model
 * through Precondition.checkSuccess. The builder's setters store boxed ints under fixed keys and
 * return the builder for chaining. build wraps the map in a Params.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.TaskMonthSummaryModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: TaskMonthSummaryUseCase
 * @Description: 每月任务详情
 */
public class TaskMonthSummaryUseCase extends DingduoduoUseCase<TaskMonthSummaryModel, TaskMonthSummaryUseCase.Params> {
    public TaskMonthSummaryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TaskMonthSummaryModel> buildUseCaseObservable(Params params) {
        // An exception from checkSuccess inside map reaches subscribers as an error.
        return mRepositoryFactory.getCloudRepository().getTaskMonthSummary(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            /**
             * Only statMonth and statYear can be set, and whichever is not called is missing from
             * the map.
             */
            private Map<String, Integer> params;
            public Builder() {
                this.params = new HashMap<>();
            }

            public Builder statMonth(int statMonth) {
                this.params.put("statMonth", statMonth);
                return this;
            }

            public Builder statYear(int statYear) {
                this.params.put("statYear", statYear);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
