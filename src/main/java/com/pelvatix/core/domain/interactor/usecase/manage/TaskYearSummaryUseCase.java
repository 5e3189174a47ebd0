/*
 * Fetches a TaskYearSummaryModel from the cloud repository's getTaskYearSummary call and maps each
 * emitted model through Precondition.checkSuccess. The request is an integer map of shopUserID and
 * statYear built through Params.Builder. build hands the builder's map to a Params, which
 * buildUseCaseObservable reads and forwards without change.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.TaskYearSummaryModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: TaskYearSummaryUseCase
 * @Description: 图表获取每个月的任务
 */
public class TaskYearSummaryUseCase extends DingduoduoUseCase<TaskYearSummaryModel, TaskYearSummaryUseCase.Params> {
    public TaskYearSummaryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TaskYearSummaryModel> buildUseCaseObservable(Params params) {
        // Whatever checkSuccess returns is emitted; if it throws, the Observable terminates with
        // that error.
        return mRepositoryFactory.getCloudRepository().getTaskYearSummary(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            /**
             * Setting a key twice keeps the last value, and an unset key is simply absent.
             */
            private Map<String, Integer> params;
            public Builder() {
                this.params = new HashMap<>();
            }

            public Builder shopUserID(int shopUserID) {
                this.params.put("shopUserID", shopUserID);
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
