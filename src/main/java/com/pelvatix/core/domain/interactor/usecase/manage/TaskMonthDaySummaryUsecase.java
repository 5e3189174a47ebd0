/*
 * Fetches a TaskMonthDaySummaryModel from the cloud repository's getTaskMonthDaySummary call,
 * using an integer map built by Params.Builder from shopUserID, statYear, statMonth and statDay.
 * Every emitted model then runs through three Precondition checks in turn. Only a model that
 * passes checkSuccess, checkMessageSuccess and checkDataNotNull reaches subscribers.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.TaskMonthDaySummaryModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: TaskMonthDaySummaryUsecase
 * @Description: 获取每天的任务完成情况
 */
public class TaskMonthDaySummaryUsecase extends DingduoduoUseCase<TaskMonthDaySummaryModel, TaskMonthDaySummaryUsecase.Params> {

    public TaskMonthDaySummaryUsecase(Context context) {
        super(context);
    }

    @Override
    public Observable<TaskMonthDaySummaryModel> buildUseCaseObservable(Params params) {
        // Each map stage takes the previous stage's return value, so the checks run in order; if
        // checkSuccess throws, the stream errors and the later two never see that model.
        return mRepositoryFactory.getCloudRepository().getTaskMonthDaySummary(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }
        public static class Builder {
            /**
             * An unset parameter, such as statDay when its setter is not called, is absent from
             * the map, and a repeated setter overwrites the earlier value.
             */
            private Map<String, Integer> params;
            public Builder() {
                this.params = new HashMap<String, Integer>();
            }
            public Builder shopUserID(int shopUserID) {
                this.params.put("shopUserID", shopUserID);
                return this;
            }
            public Builder statYear(int statYear) {
                this.params.put("statYear", statYear);
                return this;
            }
            public Builder statMonth(int statMonth) {
                this.params.put("statMonth", statMonth);
                return this;
            }

            public Builder statDay(int statDay) {
                this.params.put("statDay", statDay);
                return this;
            }

            /**
             * Returns a Params wrapping this builder's own map.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
